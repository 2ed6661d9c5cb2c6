/*
 * Frequency tables keyed by radio type, each an ordered list of Double values whose lengths differ
 * (8, 9, 10, 14, 15, 16, 25 or 50). The constructor copies each source list into the constant's
 * own ArrayList. getFreqList hands out that list itself, so a caller that adds or removes entries
 * changes the table for every later caller in the process.
 */
package com.solravo.rtk.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum RadioFrequencyEnum {

    /**
     * The next three constants share identical values, 441.25 to 448.25 in steps of 1.0, but each
     * holds its own copy.
     */
    Alpha(Arrays.asList(441.25, 442.25, 443.25, 444.25,
            445.25, 446.25, 447.25, 448.25)), // Alpha

    Dayou(Arrays.asList(441.25, 442.25, 443.25, 444.25,
            445.25, 446.25, 447.25, 448.25)), // 大有

    Zhuolin(Arrays.asList(441.25, 442.25, 443.25, 444.25,
            445.25, 446.25, 447.25, 448.25)), // 卓林

    GEO(Arrays.asList(438.125, 440.125, 441.125, 442.125,
            443.125, 444.125, 446.125, 447.125)), // GEO

    Stonex(Arrays.asList(438.125, 440.125, 441.125, 442.125,
            443.125, 444.125, 446.125, 447.125)), // Stonex

    UniStrong(Arrays.asList(441., 442., 443., 444.,
            445., 446., 447., 448.)),

    /**
     * Sixteen values not in ascending order: 463.125 to 466.125, then their .625 counterparts,
     * then the 460 to 462 values and the two 467 values. An index here cannot be found by sorting.
     */
    South(Arrays.asList(463.125, 464.125, 465.125, 466.125, 463.625, 464.625, 465.625, 466.625,
            460.125, 460.625, 461.125, 461.625, 462.125, 462.625, 467.125, 467.625)), // South

    FOIF(Arrays.asList(460.05, 460.15, 460.25, 460.35,
            460.45, 460.55, 460.65, 460.75)), // FOIF

    /**
     * Steps by 0.1 from 459.325 to 460.725 and puts 459.225 last, so index 0 is not the lowest
     * value. The next list follows the same pattern, ending with 445.025.
     */
    HiTarget_460(Arrays.asList(459.325, 459.425, 459.525, 459.625, 459.725, 459.825, 459.925, 460.025, 460.125, 460.225, 460.325, 460.425, 460.525, 460.625, 460.725, 459.225)), // Hi-Target

    HiTarget_445(Arrays.asList(445.125, 445.225, 445.325, 445.425, 445.525, 445.625, 445.725, 445.825, 445.925, 446.025, 446.125, 446.225, 446.325, 446.425, 446.525, 445.025)), // Hi-Target

    UFO(Arrays.asList(441., 442., 443., 444.,
            445., 446., 447., 448.)), // UFO

    /**
     * Fifty values in five rows of ten; each row is the previous row plus 0.1, for example 456.05
     * becomes 456.15. Within a row the 455.x value comes last.
     */
    HuaCe(Arrays.asList(
            456.05, 456.55, 457.05, 458.05, 459.05, 460.05, 461.05, 462.05, 462.55, 455.05, // HI-TARGET ? / CHC

            456.15, 456.65, 457.15, 458.15, 459.15, 460.15, 461.15, 462.15, 462.65, 455.15, // CHC
            456.25, 456.75, 457.25, 458.25, 459.25, 460.25, 461.25, 462.25, 462.75, 455.25, // CHC
            456.35, 456.85, 457.35, 458.35, 459.35, 460.35, 461.35, 462.35, 462.85, 455.35, // CHC
            456.45, 456.95, 457.45, 458.45, 459.45, 460.45, 461.45, 462.45, 462.95, 455.45  // CHC
    )), // HuaCe

    Topcon(Arrays.asList(451.55, 453.55, 455.55, 457.55, 459.55, 461.55, 463.55, 465.55, 467.55, 469.55)), // Topcon

    Leica(Arrays.asList(445.000, 445.125, 445.250, 445.375, 445.500, 445.625, 445.750, 445.875, 446.000, 446.125)), // Leica

    /**
     * Steps by 1.0 from 411.05 to 419.05, then jumps to 423.05, and then climbs in steps of 11.0
     * to 467.05, for 14 entries.
     */
    Trimble(Arrays.asList(411.05, 412.05, 413.05, 414.05, 415.05, 416.05, 417.05, 418.05, 419.05,
            423.05, 434.05, 445.05, 456.05, 467.05)), //Trimble

    /**
     * Unordered; 457.550 and 457.5 are written differently yet become the distinct doubles 457.55
     * and 457.5.
     */
    PENTAX(Arrays.asList(459.55, 457.175, 457.550, 457.5, 457.6, 454.025, 457.625, 454.075)), // PENTAX

    ESurvey(Arrays.asList(441., 442., 443., 444.,
            445., 446., 447., 448.)), // ESurvey

    ComNav(Arrays.asList(455.05, 456.05, 457.05, 458.05, 459.05, 460.05, 461.05, 462.05, 463.05)), // ComNav

    FJD(Arrays.asList(430.375, 431.875, 432.375, 433.875, 434.375, 435.875, 436.375, 437.875, 438.375,
            439.875, 440.375, 441.875, 442.375, 443.875, 444.375, 445.875, 446.375, 447.875, 448.375,
            449.875, 450.375, 451.875, 452.375, 453.875, 455.875)), // FJD

    /**
     * Fifteen values from 457.1 to 458.5 in steps of 0.1. Trailing zeros in the literals do not
     * change the double, but such decimals are not exact in binary, so compare with a tolerance
     * rather than ==.
     */
    Qxwz_19200(Arrays.asList(457.100, 457.200, 457.300, 457.400, 457.500,
            457.600, 457.700, 457.800, 457.900, 458.000,
            458.100, 458.200, 458.300, 458.400, 458.500)); // 19200

    /**
     * Initialized before the constructor body runs, so addAll fills a fresh resizable list even
     * though the Arrays.asList source has a fixed size.
     */
    private final List<Double> freqList = new ArrayList<>();

    RadioFrequencyEnum(List<Double> freqList) {
        this.freqList.addAll(freqList);
    }

    public List<Double> getFreqList() {
        return freqList;
    }
}
