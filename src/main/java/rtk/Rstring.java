/*
 * Maps each string resource of the library to a static method that returns that resource's
 * generated integer id, so code in package rtk reaches all of those ids through one class. Each
 * method body is a single read of a field on the generated R string class, written with its full
 * package path because that class lives in another package. The class holds no fields or state, so
 * its methods can be called in any order, from any thread, and without an instance. Callers turn
 * the returned id into displayable text themselves.
 */
package rtk;

/*
 * Static accessors for the string resource ids of the rtk library.
 */
public class Rstring {

    /**
     * Every accessor in this class returns a generated Android resource id, not the text itself.
     * Resolve it with Context.getString or Resources.getString before showing it. The id is read
     * from com.solravo.rtk.R.string each time the method is called, and each method name matches
     * its resource name exactly. Renaming or removing a string resource therefore breaks
     * compilation of the matching accessor.
     */
    public static int antenna_measure_mode_upright_to_antenna_center() {
        // No import is used, so the generated class is named by its full path in every body below.
        // If the resources ever move to another namespace, every body must be edited the same way,
        // not just one import line.
        return com.solravo.rtk.R.string.antenna_measure_mode_upright_to_antenna_center;
    }

    /**
     * These mode accessors each return a distinct id, but all of them are plain ints. Passing the
     * wrong one compiles without complaint and only shows the wrong text at run time, so the
     * choice between similar names has to be checked by reading them.
     */
    public static int antenna_measure_mode_slanting_to_edge() {
        return com.solravo.rtk.R.string.antenna_measure_mode_slanting_to_edge;
    }

    public static int antenna_measure_mode_upright_to_edge() {
        return com.solravo.rtk.R.string.antenna_measure_mode_upright_to_edge;
    }

    public static int antenna_measure_mode_card() {
        return com.solravo.rtk.R.string.antenna_measure_mode_card;
    }

    public static int antenna_measure_mode_pole() {
        return com.solravo.rtk.R.string.antenna_measure_mode_pole;
    }

    /**
     * An id is only an index into the app's resources. Turning it into a String with
     * String.valueOf or concatenation yields its digits, not its text, so it must go through a
     * Resources lookup before being joined with other text. Platform overloads such as
     * TextView.setText(int) and Toast.makeText with an int take the id directly.
     */
    public static int apn_operator_cmcc() {
        return com.solravo.rtk.R.string.apn_operator_cmcc;
    }

    public static int apn_operator_unicom() {
        return com.solravo.rtk.R.string.apn_operator_unicom;
    }

    public static int apn_operator_telcom() {
        return com.solravo.rtk.R.string.apn_operator_telcom;
    }

    public static int apn_operator_custom() {
        return com.solravo.rtk.R.string.apn_operator_custom;
    }

    /**
     * The ids come from the build and may be renumbered when resources are added or removed. They
     * should not be written to preferences, files or a database; store a stable key of the
     * caller's own and map it back through these methods when displaying.
     */
    public static int base_position_type_single() {
        return com.solravo.rtk.R.string.base_position_type_single;
    }

    public static int base_position_type_fix() {
        return com.solravo.rtk.R.string.base_position_type_fix;
    }

    public static int base_position_type_repeat() {
        return com.solravo.rtk.R.string.base_position_type_repeat;
    }

    /**
     * The numbered variants that follow are separate resources with separate ids. The digit is
     * part of each resource name, not an index, so there is no way to loop over them by number;
     * each is reached only through its own accessor.
     */
    public static int cors_provider_apis1() {
        return com.solravo.rtk.R.string.cors_provider_apis1;
    }

    public static int cors_provider_apis2() {
        return com.solravo.rtk.R.string.cors_provider_apis2;
    }

    public static int cors_provider_apis3() {
        return com.solravo.rtk.R.string.cors_provider_apis3;
    }

    /**
     * Names here are used exactly as the resources spell them. A run-time lookup by name, such as
     * Resources.getIdentifier, would need the same spelling and would fail silently, whereas these
     * accessors catch a mismatch at compile time.
     */
    public static int cors_provider_zhd_server() {
        return com.solravo.rtk.R.string.cors_provider_zhd_server;
    }

    public static int cors_provider_zhd_guangzhou1() {
        return com.solravo.rtk.R.string.cors_provider_zhd_guangzhou1;
    }

    public static int cors_provider_zhd_guangzhou2() {
        return com.solravo.rtk.R.string.cors_provider_zhd_guangzhou2;
    }

    public static int cors_provider_zhd_chengdu() {
        return com.solravo.rtk.R.string.cors_provider_zhd_chengdu;
    }

    public static int cors_provider_zhd_hongkong() {
        return com.solravo.rtk.R.string.cors_provider_zhd_hongkong;
    }

    public static int cors_provider_comnav() {
        return com.solravo.rtk.R.string.cors_provider_comnav;
    }

    /**
     * Each of these provider accessors is independent of its neighbours. Removing one only affects
     * callers of that method, and the compiler lists every such caller once the method is gone.
     */
    public static int cors_provider_alpha() {
        return com.solravo.rtk.R.string.cors_provider_alpha;
    }

    public static int cors_provider_survey_space1() {
        return com.solravo.rtk.R.string.cors_provider_survey_space1;
    }

    public static int cors_provider_survey_space2() {
        return com.solravo.rtk.R.string.cors_provider_survey_space2;
    }

    public static int cors_provider_survey_space3() {
        return com.solravo.rtk.R.string.cors_provider_survey_space3;
    }

    public static int cors_provider_tursus_tcs_asia() {
        return com.solravo.rtk.R.string.cors_provider_tursus_tcs_asia;
    }

    public static int cors_provider_tursus_tcs_usa() {
        return com.solravo.rtk.R.string.cors_provider_tursus_tcs_usa;
    }

    /**
     * Resolve these ids against the Resources of the app this library is built into. A lookup in
     * another package's Resources raises Resources.NotFoundException instead of returning text.
     */
    public static int projection_coord() {
        return com.solravo.rtk.R.string.projection_coord;
    }

    public static int geodetic_coord() {
        return com.solravo.rtk.R.string.geodetic_coord;
    }

    public static int geocentric_coord() {
        return com.solravo.rtk.R.string.geocentric_coord;
    }

    /**
     * A family of data-link labels starts here. The order of these methods means nothing to the
     * code, so any list shown to the user must fix its own order rather than rely on the order of
     * declarations or of the numeric ids.
     */
    public static int data_link_none() {
        return com.solravo.rtk.R.string.data_link_none;
    }

    public static int data_link_network() {
        return com.solravo.rtk.R.string.data_link_network;
    }

    public static int data_link_uhf() {
        return com.solravo.rtk.R.string.data_link_uhf;
    }

    public static int data_link_extend_serial() {
        return com.solravo.rtk.R.string.data_link_extend_serial;
    }

    public static int data_link_extend_blue_radio() {
        return com.solravo.rtk.R.string.data_link_extend_blue_radio;
    }

    public static int data_link_extend_usb_radio() {
        return com.solravo.rtk.R.string.data_link_extend_usb_radio;
    }

    public static int data_link_phone() {
        return com.solravo.rtk.R.string.data_link_phone;
    }

    /**
     * Each data-link accessor reads its own field, so two labels that a screen shows side by side
     * can be edited or translated independently.
     */
    public static int data_link_dual() {
        return com.solravo.rtk.R.string.data_link_dual;
    }

    public static int data_link_ppp() {
        return com.solravo.rtk.R.string.data_link_ppp;
    }

    public static int data_link_one_key_fix() {
        return com.solravo.rtk.R.string.data_link_one_key_fix;
    }

    public static int data_link_wifi() {
        return com.solravo.rtk.R.string.data_link_wifi;
    }

    /**
     * The network_mode accessors and the cors_provider accessors further down share some word
     * parts but read different fields. The text behind one cannot stand in for the other, even
     * where the suffixes match.
     */
    public static int network_mode_gsm() {
        return com.solravo.rtk.R.string.network_mode_gsm;
    }

    public static int network_mode_tcp() {
        return com.solravo.rtk.R.string.network_mode_tcp;
    }

    public static int network_mode_ntrip() {
        return com.solravo.rtk.R.string.network_mode_ntrip;
    }

    public static int network_mode_base_sn() {
        return com.solravo.rtk.R.string.network_mode_base_sn;
    }

    public static int network_mode_qxwz_sdk() {
        return com.solravo.rtk.R.string.network_mode_qxwz_sdk;
    }

    public static int network_mode_sixents_sdk() {
        return com.solravo.rtk.R.string.network_mode_sixents_sdk;
    }

    public static int network_mode_cmcc_sdk() {
        return com.solravo.rtk.R.string.network_mode_cmcc_sdk;
    }

    public static int network_mode_luowang_sdk() {
        return com.solravo.rtk.R.string.network_mode_luowang_sdk;
    }

    /**
     * These cors_provider accessors sit apart from the earlier block with the same prefix. The
     * split changes nothing at run time, since each method is reached by name, but a search for
     * that prefix must cover both blocks.
     */
    public static int cors_provider_cmcc() {
        return com.solravo.rtk.R.string.cors_provider_cmcc;
    }

    public static int cors_provider_qxwz() {
        return com.solravo.rtk.R.string.cors_provider_qxwz;
    }

    public static int cors_provider_sixents() {
        return com.solravo.rtk.R.string.cors_provider_sixents;
    }

    public static int cors_provider_huace() {
        return com.solravo.rtk.R.string.cors_provider_huace;
    }

    public static int cors_provider_kpl() {
        return com.solravo.rtk.R.string.cors_provider_kpl;
    }

    public static int cors_provider_custom() {
        return com.solravo.rtk.R.string.cors_provider_custom;
    }

    /**
     * Each accessor is static and has no side effects, so it can be called while building a list
     * or inside a loop without caching its result in a field.
     */
    public static int power_mode_low() {
        return com.solravo.rtk.R.string.power_mode_low;
    }

    public static int power_mode_middle() {
        return com.solravo.rtk.R.string.power_mode_middle;
    }

    public static int power_mode_high() {
        return com.solravo.rtk.R.string.power_mode_high;
    }

    /**
     * One method per field, so adding another type means adding the string resource first and then
     * a matching method here. Adding the method first leaves this class unable to compile until
     * the resource exists.
     */
    public static int ppp_type_sat() {
        return com.solravo.rtk.R.string.ppp_type_sat;
    }

    public static int ppp_type_net() {
        return com.solravo.rtk.R.string.ppp_type_net;
    }

    /**
     * The long run of rtk_type accessors starting here maps one method to one resource. None of
     * them validates, groups or orders anything, so any mapping from a device choice to one of
     * these ids has to be kept by the caller.
     */
    public static int rtk_type_auto() {
        return com.solravo.rtk.R.string.rtk_type_auto;
    }

    public static int rtk_type_common() {
        return com.solravo.rtk.R.string.rtk_type_common;
    }

    public static int rtk_type_alpha3_ble() {
        return com.solravo.rtk.R.string.rtk_type_alpha3_ble;
    }

    public static int rtk_type_alpha3_spp() {
        return com.solravo.rtk.R.string.rtk_type_alpha3_spp;
    }

    public static int rtk_type_survey_pad_e60() {
        return com.solravo.rtk.R.string.rtk_type_survey_pad_e60;
    }

    public static int rtk_type_dayou3_ble() {
        return com.solravo.rtk.R.string.rtk_type_dayou3_ble;
    }

    public static int rtk_type_dayou3_spp() {
        return com.solravo.rtk.R.string.rtk_type_dayou3_spp;
    }

    /**
     * Because the returned value comes from a method call, it is not a compile-time constant and
     * cannot be a case label in a switch statement. Compare such ids with if and == instead.
     */
    public static int rtk_type_zhuolin_p100() {
        return com.solravo.rtk.R.string.rtk_type_zhuolin_p100;
    }

    public static int rtk_type_share() {
        return com.solravo.rtk.R.string.rtk_type_share;
    }

    public static int rtk_type_fangyangxia() {
        return com.solravo.rtk.R.string.rtk_type_fangyangxia;
    }

    public static int rtk_type_cmcc_flpt() {
        return com.solravo.rtk.R.string.rtk_type_cmcc_flpt;
    }

    public static int rtk_type_xingruida() {
        return com.solravo.rtk.R.string.rtk_type_xingruida;
    }

    public static int rtk_type_qiantu() {
        return com.solravo.rtk.R.string.rtk_type_qiantu;
    }

    /**
     * Names in this family keep the exact spelling of their resources, including letters and
     * digits that look like model codes. They must not be tidied, since the method name and the
     * field name are the same identifier.
     */
    public static int rtk_type_solravo_wajibao_a3() {
        return com.solravo.rtk.R.string.rtk_type_solravo_wajibao_a3;
    }

    public static int rtk_type_solravo_wajibao_q5() {
        return com.solravo.rtk.R.string.rtk_type_solravo_wajibao_q5;
    }

    public static int rtk_type_alpha5() {
        return com.solravo.rtk.R.string.rtk_type_alpha5;
    }

    public static int rtk_type_alpha5w() {
        return com.solravo.rtk.R.string.rtk_type_alpha5w;
    }

    public static int rtk_type_alpha6() {
        return com.solravo.rtk.R.string.rtk_type_alpha6;
    }

    public static int rtk_type_alpha30() {
        return com.solravo.rtk.R.string.rtk_type_alpha30;
    }

    public static int rtk_type_alpha50() {
        return com.solravo.rtk.R.string.rtk_type_alpha50;
    }

    public static int rtk_type_huace_x() {
        return com.solravo.rtk.R.string.rtk_type_huace_x;
    }

    public static int rtk_type_huace_t() {
        return com.solravo.rtk.R.string.rtk_type_huace_t;
    }

    public static int rtk_type_huayi() {
        return com.solravo.rtk.R.string.rtk_type_huayi;
    }

    public static int rtk_type_zhonghui() {
        return com.solravo.rtk.R.string.rtk_type_zhonghui;
    }

    public static int rtk_type_shuangwei() {
        return com.solravo.rtk.R.string.rtk_type_shuangwei;
    }

    /**
     * This accessor and its later siblings with the same _old suffix read resources separate from
     * their unsuffixed counterparts. Editing or translating the text of one leaves the other
     * unchanged.
     */
    public static int rtk_type_huace_old() {
        return com.solravo.rtk.R.string.rtk_type_huace_old;
    }

    public static int rtk_type_beidouzhongyi() {
        return com.solravo.rtk.R.string.rtk_type_beidouzhongyi;
    }

    public static int rtk_type_hitarget() {
        return com.solravo.rtk.R.string.rtk_type_hitarget;
    }

    public static int rtk_type_huaxing() {
        return com.solravo.rtk.R.string.rtk_type_huaxing;
    }

    public static int rtk_type_haixingda() {
        return com.solravo.rtk.R.string.rtk_type_haixingda;
    }

    public static int rtk_type_beidouhaida() {
        return com.solravo.rtk.R.string.rtk_type_beidouhaida;
    }

    public static int rtk_type_hitarget_old() {
        return com.solravo.rtk.R.string.rtk_type_hitarget_old;
    }

    public static int rtk_type_survey_space() {
        return com.solravo.rtk.R.string.rtk_type_survey_space;
    }

    public static int rtk_type_unistrong() {
        return com.solravo.rtk.R.string.rtk_type_unistrong;
    }

    public static int rtk_type_ufo() {
        return com.solravo.rtk.R.string.rtk_type_ufo;
    }

    public static int rtk_type_stonex() {
        return com.solravo.rtk.R.string.rtk_type_stonex;
    }

    public static int rtk_type_foif() {
        return com.solravo.rtk.R.string.rtk_type_foif;
    }

    public static int rtk_type_pentax() {
        return com.solravo.rtk.R.string.rtk_type_pentax;
    }

    public static int rtk_type_south() {
        return com.solravo.rtk.R.string.rtk_type_south;
    }

    public static int rtk_type_south_old() {
        return com.solravo.rtk.R.string.rtk_type_south_old;
    }

    public static int rtk_type_kolida() {
        return com.solravo.rtk.R.string.rtk_type_kolida;
    }

    public static int rtk_type_ruide() {
        return com.solravo.rtk.R.string.rtk_type_ruide;
    }

    public static int rtk_type_sanding() {
        return com.solravo.rtk.R.string.rtk_type_sanding;
    }

    public static int rtk_type_tianyu() {
        return com.solravo.rtk.R.string.rtk_type_tianyu;
    }

    /**
     * The numbered entries in this sub-family are independent fields like the numbered provider
     * ones above. Their digits carry no order or range that the code relies on.
     */
    public static int rtk_type_qxwz_sr1() {
        return com.solravo.rtk.R.string.rtk_type_qxwz_sr1;
    }

    public static int rtk_type_qxwz_sr2() {
        return com.solravo.rtk.R.string.rtk_type_qxwz_sr2;
    }

    public static int rtk_type_qxwz_sr3() {
        return com.solravo.rtk.R.string.rtk_type_qxwz_sr3;
    }

    public static int rtk_type_qxwz_se() {
        return com.solravo.rtk.R.string.rtk_type_qxwz_se;
    }

    public static int rtk_type_qxwz_lite() {
        return com.solravo.rtk.R.string.rtk_type_qxwz_lite;
    }

    public static int rtk_type_qxwz_x_mini() {
        return com.solravo.rtk.R.string.rtk_type_qxwz_x_mini;
    }

    public static int rtk_type_qxwz_sr6_plus() {
        return com.solravo.rtk.R.string.rtk_type_qxwz_sr6_plus;
    }

    public static int rtk_type_qxwz_sr_mini() {
        return com.solravo.rtk.R.string.rtk_type_qxwz_sr_mini;
    }

    public static int rtk_type_qxwz_v3() {
        return com.solravo.rtk.R.string.rtk_type_qxwz_v3;
    }

    /**
     * Some of these accessor names also occur under other prefixes in this class. Each prefix
     * reads a different field, so a label chosen by provider, by device type or by company is a
     * different resource even when the suffix is the same.
     */
    public static int rtk_type_comnav() {
        return com.solravo.rtk.R.string.rtk_type_comnav;
    }

    public static int rtk_type_geomax() {
        return com.solravo.rtk.R.string.rtk_type_geomax;
    }

    public static int rtk_type_moxing() {
        return com.solravo.rtk.R.string.rtk_type_moxing;
    }

    public static int rtk_type_icegps() {
        return com.solravo.rtk.R.string.rtk_type_icegps;
    }

    public static int rtk_type_quanfang() {
        return com.solravo.rtk.R.string.rtk_type_quanfang;
    }

    public static int rtk_type_tersus() {
        return com.solravo.rtk.R.string.rtk_type_tersus;
    }

    public static int rtk_type_spectra() {
        return com.solravo.rtk.R.string.rtk_type_spectra;
    }

    public static int rtk_type_sokkia() {
        return com.solravo.rtk.R.string.rtk_type_sokkia;
    }

    public static int rtk_type_devecent() {
        return com.solravo.rtk.R.string.rtk_type_devecent;
    }

    public static int rtk_type_daspatial_mini() {
        return com.solravo.rtk.R.string.rtk_type_daspatial_mini;
    }

    public static int rtk_type_xinyue() {
        return com.solravo.rtk.R.string.rtk_type_xinyue;
    }

    public static int rtk_type_fjd() {
        return com.solravo.rtk.R.string.rtk_type_fjd;
    }

    public static int rtk_type_lianshi() {
        return com.solravo.rtk.R.string.rtk_type_lianshi;
    }

    /**
     * The work-mode labels here and the station labels a few methods below are separate resources.
     * Code that shows both a mode and its station must call one accessor from each group.
     */
    public static int rtk_work_mode_rover() {
        return com.solravo.rtk.R.string.rtk_work_mode_rover;
    }

    public static int rtk_work_mode_base() {
        return com.solravo.rtk.R.string.rtk_work_mode_base;
    }

    public static int rtk_work_mode_static() {
        return com.solravo.rtk.R.string.rtk_work_mode_static;
    }

    public static int rtk_work_mode_phone() {
        return com.solravo.rtk.R.string.rtk_work_mode_phone;
    }

    public static int rtk_work_mode_emulator() {
        return com.solravo.rtk.R.string.rtk_work_mode_emulator;
    }

    /**
     * This id sits among the work-mode and station entries only by position in the file and reads
     * its own field like every other method.
     */
    public static int not_found_storage() {
        return com.solravo.rtk.R.string.not_found_storage;
    }

    /**
     * Each station accessor mirrors a work-mode accessor above by suffix. That pairing is only in
     * the names; nothing in the code links the two ids.
     */
    public static int rtk_rover_station_simple() {
        return com.solravo.rtk.R.string.rtk_rover_station_simple;
    }

    public static int rtk_base_station_simple() {
        return com.solravo.rtk.R.string.rtk_base_station_simple;
    }

    public static int rtk_phone_station_simple() {
        return com.solravo.rtk.R.string.rtk_phone_station_simple;
    }

    public static int rtk_emulator_station_simple() {
        return com.solravo.rtk.R.string.rtk_emulator_station_simple;
    }

    public static int rtk_static_station_simple() {
        return com.solravo.rtk.R.string.rtk_static_station_simple;
    }

    /**
     * The preset_gnss_config accessors starting here continue, with gaps, much further down, and
     * swipe_left_edit falls in the middle of them. Finding all presets therefore needs a search by
     * prefix rather than by position.
     */
    public static int preset_gnss_config_rover_uhf_1() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_uhf_1;
    }

    public static int preset_gnss_config_rover_phone_ntrip_cmcc() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_phone_ntrip_cmcc;
    }

    public static int preset_gnss_config_rover_phone_ntrip_qxwz() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_phone_ntrip_qxwz;
    }

    public static int preset_gnss_config_rover_phone_ntrip_sixents() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_phone_ntrip_sixents;
    }

    public static int preset_gnss_config_base_uhf_1() {
        return com.solravo.rtk.R.string.preset_gnss_config_base_uhf_1;
    }

    /**
     * The digits ending this name belong to the resource name and are never read or parsed.
     * Changing them means renaming both the resource and this method.
     */
    public static int preset_gnss_config_base_extend_38400() {
        return com.solravo.rtk.R.string.preset_gnss_config_base_extend_38400;
    }

    public static int preset_gnss_config_base_extend_blue() {
        return com.solravo.rtk.R.string.preset_gnss_config_base_extend_blue;
    }

    public static int preset_gnss_config_base_extend_usb() {
        return com.solravo.rtk.R.string.preset_gnss_config_base_extend_usb;
    }

    public static int preset_gnss_config_static_1s() {
        return com.solravo.rtk.R.string.preset_gnss_config_static_1s;
    }

    public static int preset_gnss_config_rover_phone_alpha() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_phone_alpha;
    }

    public static int preset_gnss_config_rover_phone_dayou() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_phone_dayou;
    }

    /**
     * Unrelated by prefix to its neighbours. Its position among the presets has no effect on
     * lookup.
     */
    public static int swipe_left_edit() {
        return com.solravo.rtk.R.string.swipe_left_edit;
    }

    public static int preset_gnss_config_rover_phone_cmcc_sdk() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_phone_cmcc_sdk;
    }

    public static int preset_gnss_config_base_network_alpha() {
        return com.solravo.rtk.R.string.preset_gnss_config_base_network_alpha;
    }

    public static int preset_gnss_config_rover_cmcc_one_key_fix() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_cmcc_one_key_fix;
    }

    public static int preset_gnss_config_rover_network_alpha() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_network_alpha;
    }

    public static int preset_gnss_config_rover_phone() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_phone;
    }

    public static int preset_gnss_config_base_network() {
        return com.solravo.rtk.R.string.preset_gnss_config_base_network;
    }

    /**
     * Each _short accessor reads a resource of its own, not a trimmed copy of the longer text.
     * Both resources must be edited to keep them in step, and a translation present for one is not
     * inherited by the other.
     */
    public static int waiting_for_initialization() {
        return com.solravo.rtk.R.string.waiting_for_initialization;
    }

    public static int waiting_for_initialization_short() {
        return com.solravo.rtk.R.string.waiting_for_initialization_short;
    }

    public static int keep_receiver_stationary() {
        return com.solravo.rtk.R.string.keep_receiver_stationary;
    }

    public static int keep_receiver_stationary_short() {
        return com.solravo.rtk.R.string.keep_receiver_stationary_short;
    }

    public static int rocking_receiver() {
        return com.solravo.rtk.R.string.rocking_receiver;
    }

    public static int rotate_90_degrees() {
        return com.solravo.rtk.R.string.rotate_90_degrees;
    }

    public static int cross_rocking_receiver() {
        return com.solravo.rtk.R.string.cross_rocking_receiver;
    }

    /**
     * The rtk_state accessors give labels only, and mapping a receiver state to one of them is
     * left to callers. Two more accessors with this prefix, rtk_state_diff_3D and
     * rtk_state_super_wide_lane, are declared lower down among the tilt_status ones.
     */
    public static int rtk_state_base() {
        return com.solravo.rtk.R.string.rtk_state_base;
    }

    public static int rtk_state_single() {
        return com.solravo.rtk.R.string.rtk_state_single;
    }

    public static int rtk_state_float() {
        return com.solravo.rtk.R.string.rtk_state_float;
    }

    public static int rtk_state_diff() {
        return com.solravo.rtk.R.string.rtk_state_diff;
    }

    public static int rtk_state_fixed() {
        return com.solravo.rtk.R.string.rtk_state_fixed;
    }

    public static int rtk_state_none() {
        return com.solravo.rtk.R.string.rtk_state_none;
    }

    /**
     * The method name keeps the resource's spelling letter for letter, because it reads the field
     * with the same name.
     */
    public static int rtk_state_ppp_converage() {
        return com.solravo.rtk.R.string.rtk_state_ppp_converage;
    }

    /**
     * The tilt_status accessors start here and are interleaved with rtk_state ones further down.
     * Only the shared prefix ties them together.
     */
    public static int tilt_status_need_to_shake_the_pole() {
        return com.solravo.rtk.R.string.tilt_status_need_to_shake_the_pole;
    }

    public static int tilt_status_need_to_shake_the_wj_arm() {
        return com.solravo.rtk.R.string.tilt_status_need_to_shake_the_wj_arm;
    }

    public static int tilt_status_need_to_shake_the_wj_arm_percent() {
        return com.solravo.rtk.R.string.tilt_status_need_to_shake_the_wj_arm_percent;
    }

    public static int tilt_status_low_accuracy() {
        return com.solravo.rtk.R.string.tilt_status_low_accuracy;
    }

    public static int tilt_status_wait_for_fix_solution() {
        return com.solravo.rtk.R.string.tilt_status_wait_for_fix_solution;
    }

    /**
     * This short form is a separate resource from the longer form just above, with the same rule
     * as the other _short pairs: each is edited and translated on its own.
     */
    public static int tilt_status_wait_for_fix_solution_short() {
        return com.solravo.rtk.R.string.tilt_status_wait_for_fix_solution_short;
    }

    public static int tilt_status_imu_low_accuracy() {
        return com.solravo.rtk.R.string.tilt_status_imu_low_accuracy;
    }

    public static int tilt_status_inclination_angle_is_too_high() {
        return com.solravo.rtk.R.string.tilt_status_inclination_angle_is_too_high;
    }

    public static int tilt_status_low_accuracy_of_gnss_pvt() {
        return com.solravo.rtk.R.string.tilt_status_low_accuracy_of_gnss_pvt;
    }

    public static int tilt_status_low_accuracy_of_gnss_pvt_short() {
        return com.solravo.rtk.R.string.tilt_status_low_accuracy_of_gnss_pvt_short;
    }

    public static int tilt_status_imu_good() {
        return com.solravo.rtk.R.string.tilt_status_imu_good;
    }

    public static int tilt_status_gyro_dynamic_overun() {
        return com.solravo.rtk.R.string.tilt_status_gyro_dynamic_overun;
    }

    public static int tilt_status_no_fixed_solution() {
        return com.solravo.rtk.R.string.tilt_status_no_fixed_solution;
    }

    /**
     * Resource names are case-sensitive, so the upper-case letter at the end of this name must
     * stay as it is in both the method and the field.
     */
    public static int rtk_state_diff_3D() {
        return com.solravo.rtk.R.string.rtk_state_diff_3D;
    }

    public static int tilt_status_over_range_of_the_accelerometer() {
        return com.solravo.rtk.R.string.tilt_status_over_range_of_the_accelerometer;
    }

    public static int tilt_status_ins_predicted_value() {
        return com.solravo.rtk.R.string.tilt_status_ins_predicted_value;
    }

    public static int rtk_state_super_wide_lane() {
        return com.solravo.rtk.R.string.rtk_state_super_wide_lane;
    }

    /**
     * The _str suffix is part of these resource names and says nothing about the return type. Like
     * every method here, they return an int id, not a String.
     */
    public static int differential_code_str() {
        return com.solravo.rtk.R.string.differential_code_str;
    }

    public static int differential_phase_str() {
        return com.solravo.rtk.R.string.differential_phase_str;
    }

    public static int non_differential_str() {
        return com.solravo.rtk.R.string.non_differential_str;
    }

    /**
     * These base-position labels and the base_position_type ones near the top share only part of a
     * prefix. They are different fields and not interchangeable.
     */
    public static int base_position_fixed_str() {
        return com.solravo.rtk.R.string.base_position_fixed_str;
    }

    public static int base_position_check_str() {
        return com.solravo.rtk.R.string.base_position_check_str;
    }

    public static int base_position_invalid_str() {
        return com.solravo.rtk.R.string.base_position_invalid_str;
    }

    public static int base_position_error_str() {
        return com.solravo.rtk.R.string.base_position_error_str;
    }

    public static int no_available_str() {
        return com.solravo.rtk.R.string.no_available_str;
    }

    /**
     * Returning this id does not detect or report any timeout itself; it only supplies the label
     * that calling code resolves when it chooses to show one.
     */
    public static int source_table_pull_socket_timeout() {
        return com.solravo.rtk.R.string.source_table_pull_socket_timeout;
    }

    public static int users_need_to_keep_receiver_static_vertically() {
        return com.solravo.rtk.R.string.users_need_to_keep_receiver_static_vertically;
    }

    public static int users_need_to_rock_the_receiver_back_and_forth_slightly() {
        return com.solravo.rtk.R.string.users_need_to_rock_the_receiver_back_and_forth_slightly;
    }

    public static int users_need_to_rock_receivers_by_a_wide_margin() {
        return com.solravo.rtk.R.string.users_need_to_rock_receivers_by_a_wide_margin;
    }

    public static int users_need_to_rotate_the_rod_90_degrees() {
        return com.solravo.rtk.R.string.users_need_to_rotate_the_rod_90_degrees;
    }

    /**
     * Ids from this class can be compared with == within one run of the app, for example to tell
     * which status label was last set. As noted above, that comparison does not hold across
     * builds.
     */
    public static int connecting() {
        return com.solravo.rtk.R.string.connecting;
    }

    public static int log_on() {
        return com.solravo.rtk.R.string.log_on;
    }

    public static int logging() {
        return com.solravo.rtk.R.string.logging;
    }

    public static int unconnected() {
        return com.solravo.rtk.R.string.unconnected;
    }

    public static int tilt_survey_on() {
        return com.solravo.rtk.R.string.tilt_survey_on;
    }

    public static int tilt_survey_off() {
        return com.solravo.rtk.R.string.tilt_survey_off;
    }

    /**
     * From here on, a long run of accessors with verb-like names begins. They return label ids
     * only and send nothing to any device, so calling one has no effect on a receiver, a
     * connection or a file.
     */
    public static int get_device_info() {
        return com.solravo.rtk.R.string.get_device_info;
    }

    public static int output_initialize() {
        return com.solravo.rtk.R.string.output_initialize;
    }

    public static int set_base_parameters() {
        return com.solravo.rtk.R.string.set_base_parameters;
    }

    public static int set_data_link_cellular_network_tcs() {
        return com.solravo.rtk.R.string.set_data_link_cellular_network_tcs;
    }

    public static int startup_type_manual() {
        return com.solravo.rtk.R.string.startup_type_manual;
    }

    public static int startup_type_auto() {
        return com.solravo.rtk.R.string.startup_type_auto;
    }

    public static int startup_rover() {
        return com.solravo.rtk.R.string.startup_rover;
    }

    public static int set_cut_angle() {
        return com.solravo.rtk.R.string.set_cut_angle;
    }

    public static int set_data_link_uhf_parameters() {
        return com.solravo.rtk.R.string.set_data_link_uhf_parameters;
    }

    public static int set_data_link_cellular_network_cors() {
        return com.solravo.rtk.R.string.set_data_link_cellular_network_cors;
    }

    public static int set_data_link_phone_network() {
        return com.solravo.rtk.R.string.set_data_link_phone_network;
    }

    public static int pull_mount_point() {
        return com.solravo.rtk.R.string.pull_mount_point;
    }

    public static int get_mount_point_failed() {
        return com.solravo.rtk.R.string.get_mount_point_failed;
    }

    public static int configuration_receiver_antenna() {
        return com.solravo.rtk.R.string.configuration_receiver_antenna;
    }

    public static int configuring_static_parameters() {
        return com.solravo.rtk.R.string.configuring_static_parameters;
    }

    public static int start_collecting() {
        return com.solravo.rtk.R.string.start_collecting;
    }

    /**
     * If the device language changes while the app runs, resolving the same id again returns the
     * text for the new configuration. Resolve at display time rather than keeping the resolved
     * String for long.
     */
    public static int rtk_init() {
        return com.solravo.rtk.R.string.rtk_init;
    }

    public static int toggles_built_in_radio_mode() {
        return com.solravo.rtk.R.string.toggles_built_in_radio_mode;
    }

    public static int set_built_in_radio_channel_frequency() {
        return com.solravo.rtk.R.string.set_built_in_radio_channel_frequency;
    }

    public static int enable_gprs_network() {
        return com.solravo.rtk.R.string.enable_gprs_network;
    }

    public static int set_base_station_network_service() {
        return com.solravo.rtk.R.string.set_base_station_network_service;
    }

    public static int set_base_station_channel() {
        return com.solravo.rtk.R.string.set_base_station_channel;
    }

    public static int set_up_base_station_transmitting_data() {
        return com.solravo.rtk.R.string.set_up_base_station_transmitting_data;
    }

    public static int built_in_radio_receives_data() {
        return com.solravo.rtk.R.string.built_in_radio_receives_data;
    }

    public static int set_mobile_station_cors_account() {
        return com.solravo.rtk.R.string.set_mobile_station_cors_account;
    }

    public static int set_notebook_network_mode() {
        return com.solravo.rtk.R.string.set_notebook_network_mode;
    }

    public static int location_data_output() {
        return com.solravo.rtk.R.string.location_data_output;
    }

    public static int getting_mount_point() {
        return com.solravo.rtk.R.string.getting_mount_point;
    }

    public static int request_update() {
        return com.solravo.rtk.R.string.request_update;
    }

    public static int update_ready() {
        return com.solravo.rtk.R.string.update_ready;
    }

    public static int update_firmware() {
        return com.solravo.rtk.R.string.update_firmware;
    }

    public static int please_wait_for_restart_and_update() {
        return com.solravo.rtk.R.string.please_wait_for_restart_and_update;
    }

    public static int set_base_station_mode() {
        return com.solravo.rtk.R.string.set_base_station_mode;
    }

    public static int set_single_point_setup_mode() {
        return com.solravo.rtk.R.string.set_single_point_setup_mode;
    }

    public static int set_fix_point_setup_mode() {
        return com.solravo.rtk.R.string.set_fix_point_setup_mode;
    }

    /**
     * Only an id is returned here; this class reads and holds no password or other value.
     */
    public static int set_debug_password() {
        return com.solravo.rtk.R.string.set_debug_password;
    }

    public static int set_data_output_list() {
        return com.solravo.rtk.R.string.set_data_output_list;
    }

    public static int set_data_output() {
        return com.solravo.rtk.R.string.set_data_output;
    }

    public static int read_rtk_state() {
        return com.solravo.rtk.R.string.read_rtk_state;
    }

    public static int read_instrument_information() {
        return com.solravo.rtk.R.string.read_instrument_information;
    }

    public static int set_pole_height() {
        return com.solravo.rtk.R.string.set_pole_height;
    }

    public static int output_of_all() {
        return com.solravo.rtk.R.string.output_of_all;
    }

    public static int set_output() {
        return com.solravo.rtk.R.string.set_output;
    }

    public static int query_battery_level() {
        return com.solravo.rtk.R.string.query_battery_level;
    }

    public static int set_static_mode() {
        return com.solravo.rtk.R.string.set_static_mode;
    }

    public static int start_static_record() {
        return com.solravo.rtk.R.string.start_static_record;
    }

    /**
     * The upper-case letter inside this name must match the resource field exactly, because
     * resource names are case-sensitive.
     */
    public static int set_height_cutoff_Angle() {
        return com.solravo.rtk.R.string.set_height_cutoff_Angle;
    }

    public static int set_limits() {
        return com.solravo.rtk.R.string.set_limits;
    }

    public static int set_roll_call() {
        return com.solravo.rtk.R.string.set_roll_call;
    }

    public static int set_antenna_measure_height() {
        return com.solravo.rtk.R.string.set_antenna_measure_height;
    }

    public static int set_antenna_measure_mode() {
        return com.solravo.rtk.R.string.set_antenna_measure_mode;
    }

    public static int set_recording_interval() {
        return com.solravo.rtk.R.string.set_recording_interval;
    }

    public static int set_file_interval() {
        return com.solravo.rtk.R.string.set_file_interval;
    }

    public static int set_automatic_recording_mode() {
        return com.solravo.rtk.R.string.set_automatic_recording_mode;
    }

    public static int start_recording_data() {
        return com.solravo.rtk.R.string.start_recording_data;
    }

    public static int set_base_station_delay_time() {
        return com.solravo.rtk.R.string.set_base_station_delay_time;
    }

    public static int set_base_station_id() {
        return com.solravo.rtk.R.string.set_base_station_id;
    }

    public static int set_automatic_startup_mode() {
        return com.solravo.rtk.R.string.set_automatic_startup_mode;
    }

    public static int start_base_station() {
        return com.solravo.rtk.R.string.start_base_station;
    }

    public static int set_mobile_station_mode() {
        return com.solravo.rtk.R.string.set_mobile_station_mode;
    }

    public static int setting_difference_type() {
        return com.solravo.rtk.R.string.setting_difference_type;
    }

    public static int set_record_raw_format_mode() {
        return com.solravo.rtk.R.string.set_record_raw_format_mode;
    }

    /**
     * A label whose text is meant to be followed by a value still arrives here as a bare id.
     * Whatever is appended has to be joined after the id is resolved.
     */
    public static int set_current_datalink_to() {
        return com.solravo.rtk.R.string.set_current_datalink_to;
    }

    public static int set_up_radio_protocol() {
        return com.solravo.rtk.R.string.set_up_radio_protocol;
    }

    public static int set_radio_transmission_interval() {
        return com.solravo.rtk.R.string.set_radio_transmission_interval;
    }

    public static int set_radio_power_mode() {
        return com.solravo.rtk.R.string.set_radio_power_mode;
    }

    public static int set_channel_number_station() {
        return com.solravo.rtk.R.string.set_channel_number_station;
    }

    public static int disconnect_network() {
        return com.solravo.rtk.R.string.disconnect_network;
    }

    public static int host_network_mode() {
        return com.solravo.rtk.R.string.host_network_mode;
    }

    public static int set_network_mode() {
        return com.solravo.rtk.R.string.set_network_mode;
    }

    public static int set_cors_address() {
        return com.solravo.rtk.R.string.set_cors_address;
    }

    public static int set_cors_port() {
        return com.solravo.rtk.R.string.set_cors_port;
    }

    public static int set_cors_access_point() {
        return com.solravo.rtk.R.string.set_cors_access_point;
    }

    /**
     * As with the other set_ accessors, this returns a label id only; no credential is read, sent
     * or stored by this method.
     */
    public static int set_cors_user_password() {
        return com.solravo.rtk.R.string.set_cors_user_password;
    }

    public static int set_upper_gga_interval() {
        return com.solravo.rtk.R.string.set_upper_gga_interval;
    }

    public static int set_automatic_connection_mode() {
        return com.solravo.rtk.R.string.set_automatic_connection_mode;
    }

    public static int start_connecting_network() {
        return com.solravo.rtk.R.string.start_connecting_network;
    }

    public static int set_apn_name() {
        return com.solravo.rtk.R.string.set_apn_name;
    }

    public static int set_apn_user() {
        return com.solravo.rtk.R.string.set_apn_user;
    }

    public static int set_apn_password() {
        return com.solravo.rtk.R.string.set_apn_password;
    }

    public static int set_baud_rate_external_serial_port() {
        return com.solravo.rtk.R.string.set_baud_rate_external_serial_port;
    }

    /**
     * These mode labels are independent of the data_link and network_mode families above, even
     * where the meanings seem close. Each reads its own field.
     */
    public static int external_mode() {
        return com.solravo.rtk.R.string.external_mode;
    }

    public static int bluetooth_mode() {
        return com.solravo.rtk.R.string.bluetooth_mode;
    }

    public static int double_mode() {
        return com.solravo.rtk.R.string.double_mode;
    }

    public static int start_obtaining_access_point() {
        return com.solravo.rtk.R.string.start_obtaining_access_point;
    }

    /**
     * Each satellite-system accessor reads its own field. A screen listing several of them has to
     * call each one; nothing here iterates over the set.
     */
    public static int set_gps_usage_mode() {
        return com.solravo.rtk.R.string.set_gps_usage_mode;
    }

    public static int set_glonass_usage_mode() {
        return com.solravo.rtk.R.string.set_glonass_usage_mode;
    }

    public static int set_beidou_mode() {
        return com.solravo.rtk.R.string.set_beidou_mode;
    }

    public static int set_galileo_usage_mode() {
        return com.solravo.rtk.R.string.set_galileo_usage_mode;
    }

    public static int set_qzss_usage_mode() {
        return com.solravo.rtk.R.string.set_qzss_usage_mode;
    }

    public static int set_sbas_usage_mode() {
        return com.solravo.rtk.R.string.set_sbas_usage_mode;
    }

    public static int disable_sensor() {
        return com.solravo.rtk.R.string.disable_sensor;
    }

    public static int set_sensor_parameters() {
        return com.solravo.rtk.R.string.set_sensor_parameters;
    }

    public static int enable_sensor() {
        return com.solravo.rtk.R.string.enable_sensor;
    }

    public static int instrument_registration() {
        return com.solravo.rtk.R.string.instrument_registration;
    }

    public static int send_register_code() {
        return com.solravo.rtk.R.string.send_register_code;
    }

    public static int get_registration_information() {
        return com.solravo.rtk.R.string.get_registration_information;
    }

    public static int caster_reconnect_failed() {
        return com.solravo.rtk.R.string.caster_reconnect_failed;
    }

    public static int network_state() {
        return com.solravo.rtk.R.string.network_state;
    }

    public static int preset_gnss_config_base_extend() {
        return com.solravo.rtk.R.string.preset_gnss_config_base_extend;
    }

    /**
     * The connect_type accessors start here. Like the rest, they return ids that must be resolved
     * against the app's Resources, and they carry no connection logic.
     */
    public static int connect_type_spp() {
        return com.solravo.rtk.R.string.connect_type_spp;
    }

    public static int connect_type_ble() {
        return com.solravo.rtk.R.string.connect_type_ble;
    }

    public static int connect_type_hotspot() {
        return com.solravo.rtk.R.string.connect_type_hotspot;
    }

    public static int connect_type_emulator() {
        return com.solravo.rtk.R.string.connect_type_emulator;
    }

    public static int connect_type_phone_location() {
        return com.solravo.rtk.R.string.connect_type_phone_location;
    }

    public static int connect_type_otg() {
        return com.solravo.rtk.R.string.connect_type_otg;
    }

    public static int connect_type_tpcom() {
        return com.solravo.rtk.R.string.connect_type_tpcom;
    }

    public static int connect_type_qxwz_bt() {
        return com.solravo.rtk.R.string.connect_type_qxwz_bt;
    }

    /**
     * The device_type labels are separate resources from the rtk_type ones above, even where one
     * word appears in both names.
     */
    public static int device_type_ts() {
        return com.solravo.rtk.R.string.device_type_ts;
    }

    public static int device_type_rtk() {
        return com.solravo.rtk.R.string.device_type_rtk;
    }

    public static int device_type_level() {
        return com.solravo.rtk.R.string.device_type_level;
    }

    public static int device_type_sensor() {
        return com.solravo.rtk.R.string.device_type_sensor;
    }

    public static int network_mode_qxwz_internal() {
        return com.solravo.rtk.R.string.network_mode_qxwz_internal;
    }

    /**
     * These network_ntrip presets sit apart from the phone_ntrip presets higher up and read
     * different fields. A preset chosen for one data path shows only its own label.
     */
    public static int preset_gnss_config_rover_network_ntrip_cmcc() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_network_ntrip_cmcc;
    }

    public static int preset_gnss_config_rover_network_ntrip_qxwz() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_network_ntrip_qxwz;
    }

    public static int preset_gnss_config_rover_network_ntrip_sixents() {
        return com.solravo.rtk.R.string.preset_gnss_config_rover_network_ntrip_sixents;
    }

    public static int set_satellite_system() {
        return com.solravo.rtk.R.string.set_satellite_system;
    }

    /**
     * The rtk_company accessors read fields distinct from the rtk_type ones, so the label for a
     * company and the label for a device under it are separate resources.
     */
    public static int rtk_company_others() {
        return com.solravo.rtk.R.string.rtk_company_others;
    }

    public static int rtk_company_alpha() {
        return com.solravo.rtk.R.string.rtk_company_alpha;
    }

    public static int rtk_company_huace() {
        return com.solravo.rtk.R.string.rtk_company_huace;
    }

    public static int rtk_company_south() {
        return com.solravo.rtk.R.string.rtk_company_south;
    }

    public static int rtk_company_zhd() {
        return com.solravo.rtk.R.string.rtk_company_zhd;
    }

    public static int rtk_company_unistrong() {
        return com.solravo.rtk.R.string.rtk_company_unistrong;
    }

    public static int rtk_company_qxwz() {
        return com.solravo.rtk.R.string.rtk_company_qxwz;
    }

    public static int rtk_company_comnav() {
        return com.solravo.rtk.R.string.rtk_company_comnav;
    }

    public static int rtk_company_geomax() {
        return com.solravo.rtk.R.string.rtk_company_geomax;
    }


    /**
     * Declared last and apart from the other rtk_type accessors. Its place in the file has no
     * effect, since each method is reached by name.
     */
    public static int rtk_type_qianxun_bdxt() {
        return com.solravo.rtk.R.string.rtk_type_qianxun_bdxt;
    }
}
