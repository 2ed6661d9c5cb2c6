/*
 * Checks that option enums take their display labels from string resources, and that their code
 * lookups fall back to defaults. One test walks thirteen enum classes by reflection and calls
 * getName on every constant; the other probes the valueOf overloads with known and unknown codes.
 */
package com.solravo.rtk.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solravo.rtk.Host;
import com.solravo.rtk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** Option labels from strings.xml, and the lookups by receiver code. */
public class EnumLabelTest extends Host {

    @Test
    public void labelsComeFromStringsXml() throws Exception {
        assertEquals("Pole", AntMeasureModeEnum.POLE.getName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rtk_type_survey_space), RtkEnum.RTK_SURVEY_SPACE.getName());
        Class<?>[] labelled = {AntMeasureModeEnum.class, ApnOperatorEnum.class, BasePositionTypeEnum.class,
                BaseSnCorsProviderEnum.class, CoordinateTypeEnum.class, DataLinkModeEnum.class, NetworkModeEnum.class,
                NtripCorsProviderEnum.class, PPPTypeEnum.class, PowerModeEnum.class, RtkCompanyEnum.class,
                RtkEnum.class, WorkModeEnum.class};
        // every constant gets its own, non-empty label
        for (Class<?> type : labelled) {
            Set<String> seen = new HashSet<>();
            for (Object constant : type.getEnumConstants()) {
                // Reflection lets one loop cover every class; a class without a public getName()
                // makes getMethod throw, which fails the test.
                String label = (String) type.getMethod("getName").invoke(constant);
                assertFalse(type.getSimpleName() + "." + constant, label.isEmpty());
                // seen is rebuilt for each class, so labels must differ within an enum but may
                // repeat across enums; add returns false for a repeat, and the message names the
                // repeated label.
                assertFalse(type.getSimpleName() + "." + constant + " repeats " + label, !seen.add(label));
            }
        }
    }

    @Test
    public void codeLookupsFallBackToTheirDefaults() {
        assertEquals(RtkEnum.RTK_ALPHA3_SPP, RtkEnum.valueOf(157L));
        // 999 is passed as a code for which the lookup must return RTK_AUTO.
        assertEquals(RtkEnum.RTK_AUTO, RtkEnum.valueOf(999L));
        assertEquals(AntMeasureModeEnum.POLE, AntMeasureModeEnum.valueOf(16));
        assertEquals(AntMeasureModeEnum.SLANTING_TO_EDGE, AntMeasureModeEnum.valueOf(0));
        assertEquals(EleMaskEnum.ELE_MASK_10, EleMaskEnum.valueOf(4));
        // Intervals are in seconds, so 0.2 s is 5 Hz; 3 s, per the test name, falls back to
        // RECORD_INTERVAL_1HZ.
        assertEquals(RecordIntervalEnum.RECORD_INTERVAL_5HZ, RecordIntervalEnum.valueOf(0.2f));
        assertEquals(RecordIntervalEnum.RECORD_INTERVAL_1HZ, RecordIntervalEnum.valueOf(3f));
    }
}
