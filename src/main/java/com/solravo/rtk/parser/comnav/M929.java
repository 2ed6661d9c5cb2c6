/*
 * Holds the enablement state of twenty numbered features. Each feature has three parallel public
 * fields: a usable flag, a status byte and an expiry Date. The number inside each field name ties
 * the three together, so feature 8 is read from usable8RTK, status8RTK and expired8RTK. Every
 * getter and setter reads or writes exactly one field, with no checks and no side effects. Because
 * the fields are also public, code that bypasses the accessors reaches the same storage. Nothing
 * in the class links the three values of one feature, so keeping them consistent is left to
 * whoever fills the object.
 */
package com.solravo.rtk.parser.comnav;

import java.util.Date;

/**
 * There is only the implicit no-argument constructor, so a fresh instance reports every feature as
 * not usable, every status as 0 and every expiry as null until a setter or a direct field write
 * changes them.
 */
public class M929 {
	
	/**
	 * These are the codes meant for the status fields. STATUS_DEFAULT is 0, the same value a byte
	 * field has before it is written, so a status that was never set reads as STATUS_DEFAULT and
	 * not as any other constant.
	 */
	public static final byte STATUS_DEFAULT = 0; //初始0  业务： 关闭
	public static final byte STATUS_OPENED = 1; //开通（业务：主动开通）
	public static final byte STATUS_LIMITED = 2; //限制（业务：限制）
	public static final byte STATUS_EXPIRED = 3;//到期（业务：被动开通）
	/**
	 * STATUS_CLOSED (4) and STATUS_DEFAULT (0) are different bytes even though the comments give
	 * both the same business meaning, so a test for "closed" that compares against only one of
	 * them misses the other.
	 */
	public static final byte STATUS_CLOSED = 4; //关闭（业务：关闭）
	
	/**
	 * Usable flags for features 1 to 20. Each flag is independent of the matching status and
	 * expiry, so usable8RTK can be true while status8RTK holds STATUS_CLOSED unless the code that
	 * fills this object keeps them in step.
	 */
	public boolean usable1OBSERVATION20HZ; // 1 采样频率 20Hz
	public boolean usable2GNSSL3; // 2 双GNSS+L3
	public boolean usable3HEADING; // 3  航向
	public boolean usable4GLONASSSIGNALGLONASS; // 4  GLONASS信号支持
	public boolean usable5BDSSIGNALBDS; // 5  BDS信号支持
	public boolean usable6GALILEOSIGNALGALILEO;//  6GALILEO信号支持
	public boolean usable7GNSSL2; // 7  双GNSS
	public boolean usable8RTK; //  8RTK
	public boolean usable9BASE; // 9BASE基站
	public boolean usable10DYNAMIC; // 10动态
	public boolean usable11B3DIRECTACQBDS; //11 B3BDS信号直捕
	public boolean usable12B3PRC;	//12B3PRC
	public boolean usable13SLTSOFTID;	//13SLT软终端
	public boolean usable14RAWMESSAGE;	//14原始数据电文
	public boolean usable15EXTERNALCOORDREF;	//15外部坐标参考
	public boolean usable16ZONEGLOBAL;	//16全局变换区域
	public boolean usable17GPSSIGNALGPS;	//17GPS信号跟踪
	public boolean usable18INNERRADIO;	//18内置电台
	public boolean usable19COMMONVIEWTIMING;	//19共视授时
	public boolean usable20SPACESCENE;	//20空间场景
	
	
	/**
	 * Status bytes for features 1 to 20, intended to hold one of the STATUS_ constants above. The
	 * byte type allows -128 to 127 and no setter rejects values outside 0 to 4, so a value such as
	 * 9 or -1 is stored and later returned unchanged.
	 */
	public byte status1OBSERVATION20HZ; // 1: 开通  2：限制  3：到期 4：关闭
	public byte status2GNSSL3; // 2
	public byte status3HEADING; // 3
	public byte status4GLONASSSIGNALGLONASS; // 4
	public byte status5BDSSIGNALBDS; // 5
	public byte status6GALILEOSIGNALGALILEO;// 6
	public byte status7GNSSL2; // 7
	public byte status8RTK; //8
	public byte status9BASE; // 9 BASE基站
	public byte status10DYNAMIC; //  10动态
	public byte status11B3DIRECTACQBDS; //11 B3BDS信号直捕
	public byte status12B3PRC;	//12B3PRC
	public byte status13SLTSOFTID;	//13SLT软终端
	public byte status14RAWMESSAGE;	//14原始数据电文
	public byte status15EXTERNALCOORDREF;	//15外部坐标参考
	public byte status16ZONEGLOBAL;	//16全局变换区域
	public byte status17GPSSIGNALGPS;	//17GPS信号跟踪
	public byte status18INNERRADIO;	//18内置电台
	public byte status19COMMONVIEWTIMING;	//19共视授时
	public byte status20SPACESCENE;	//20空间场景
	
	
	/**
	 * Expiry times for features 1 to 20, which stay null until set. Code reading an expiry must
	 * handle null before comparing it with another Date, because a null value cannot be told apart
	 * from one that was never assigned.
	 */
	public Date expired1OBSERVATION20HZ; // 1 采样频率 20Hz
	public Date expired2GNSSL3; // 2 双GNSS+L3
	public Date expired3HEADING; // 3  航向
	public Date expired4GLONASSSIGNALGLONASS; // 4  GLONASS信号支持
	public Date expired5BDSSIGNALBDS; // 5  BDS信号支持
	public Date expired6GALILEOSIGNALGALILEO;// 6
	public Date expired7GNSSL2; // 7  双GNSS
	public Date expired8RTK; //  8RTK
	public Date expired9BASE; // 9 BASE基站
	public Date expired10DYNAMIC; //  10动态
	public Date expired11B3DIRECTACQBDS; //11 B3BDS信号直捕
	public Date expired12B3PRC;	//12B3PRC
	public Date expired13SLTSOFTID;	//13SLT软终端
	public Date expired14RAWMESSAGE;	//14原始数据电文
	public Date expired15EXTERNALCOORDREF;	//15外部坐标参考
	public Date expired16ZONEGLOBAL;	//16全局变换区域
	public Date expired17GPSSIGNALGPS;	//17GPS信号跟踪
	public Date expired18INNERRADIO;	//18内置电台
	public Date expired19COMMONVIEWTIMING;	//19共视授时
	public Date expired20SPACESCENE;	//20空间场景
	
	
	/**
	 * The accessors follow the JavaBeans pattern, with is for booleans and get for the other
	 * types. Introspection therefore derives property names such as usable8RTK from isUsable8RTK,
	 * and a renamed method changes the property name those tools see.
	 */
	public boolean isUsable1OBSERVATION20HZ() {
		return usable1OBSERVATION20HZ;
	}
	public void setUsable1OBSERVATION20HZ(boolean usable1OBSERVATION20HZ) {
		this.usable1OBSERVATION20HZ = usable1OBSERVATION20HZ;
	}
	public boolean isUsable2GNSSL3() {
		return usable2GNSSL3;
	}
	/**
	 * From this setter on, each parameter name differs from its field only in letter case, for
	 * example usable2gnssl3 against usable2GNSSL3. Java identifiers are case-sensitive, so the
	 * bare assignment writes the field. Giving the parameter the field's exact spelling would make
	 * it a self-assignment unless this. is added, as in the first setter.
	 */
	public void setUsable2GNSSL3(boolean usable2gnssl3) {
		usable2GNSSL3 = usable2gnssl3;
	}
	public boolean isUsable3HEADING() {
		return usable3HEADING;
	}
	public void setUsable3HEADING(boolean usable3heading) {
		usable3HEADING = usable3heading;
	}
	public boolean isUsable4GLONASSSIGNALGLONASS() {
		return usable4GLONASSSIGNALGLONASS;
	}
	public void setUsable4GLONASSSIGNALGLONASS(boolean usable4glonasssignalglonass) {
		usable4GLONASSSIGNALGLONASS = usable4glonasssignalglonass;
	}
	public boolean isUsable5BDSSIGNALBDS() {
		return usable5BDSSIGNALBDS;
	}
	public void setUsable5BDSSIGNALBDS(boolean usable5bdssignalbds) {
		usable5BDSSIGNALBDS = usable5bdssignalbds;
	}
	public boolean isUsable6GALILEOSIGNALGALILEO() {
		return usable6GALILEOSIGNALGALILEO;
	}
	public void setUsable6GALILEOSIGNALGALILEO(boolean usable6galileosignalgalileo) {
		usable6GALILEOSIGNALGALILEO = usable6galileosignalgalileo;
	}
	public boolean isUsable7GNSSL2() {
		return usable7GNSSL2;
	}
	public void setUsable7GNSSL2(boolean usable7gnssl2) {
		usable7GNSSL2 = usable7gnssl2;
	}
	public boolean isUsable8RTK() {
		return usable8RTK;
	}
	public void setUsable8RTK(boolean usable8rtk) {
		usable8RTK = usable8rtk;
	}
	public boolean isUsable9BASE() {
		return usable9BASE;
	}
	public void setUsable9BASE(boolean usable9base) {
		usable9BASE = usable9base;
	}
	public boolean isUsable10DYNAMIC() {
		return usable10DYNAMIC;
	}
	public void setUsable10DYNAMIC(boolean usable10dynamic) {
		usable10DYNAMIC = usable10dynamic;
	}
	public boolean isUsable11B3DIRECTACQBDS() {
		return usable11B3DIRECTACQBDS;
	}
	public void setUsable11B3DIRECTACQBDS(boolean usable11b3directacqbds) {
		usable11B3DIRECTACQBDS = usable11b3directacqbds;
	}
	public boolean isUsable12B3PRC() {
		return usable12B3PRC;
	}
	public void setUsable12B3PRC(boolean usable12b3prc) {
		usable12B3PRC = usable12b3prc;
	}
	public boolean isUsable13SLTSOFTID() {
		return usable13SLTSOFTID;
	}
	public void setUsable13SLTSOFTID(boolean usable13sltsoftid) {
		usable13SLTSOFTID = usable13sltsoftid;
	}
	public boolean isUsable14RAWMESSAGE() {
		return usable14RAWMESSAGE;
	}
	public void setUsable14RAWMESSAGE(boolean usable14rawmessage) {
		usable14RAWMESSAGE = usable14rawmessage;
	}
	public boolean isUsable15EXTERNALCOORDREF() {
		return usable15EXTERNALCOORDREF;
	}
	public void setUsable15EXTERNALCOORDREF(boolean usable15externalcoordref) {
		usable15EXTERNALCOORDREF = usable15externalcoordref;
	}
	public boolean isUsable16ZONEGLOBAL() {
		return usable16ZONEGLOBAL;
	}
	public void setUsable16ZONEGLOBAL(boolean usable16zoneglobal) {
		usable16ZONEGLOBAL = usable16zoneglobal;
	}
	public boolean isUsable17GPSSIGNALGPS() {
		return usable17GPSSIGNALGPS;
	}
	public void setUsable17GPSSIGNALGPS(boolean usable17gpssignalgps) {
		usable17GPSSIGNALGPS = usable17gpssignalgps;
	}
	public boolean isUsable18INNERRADIO() {
		return usable18INNERRADIO;
	}
	public void setUsable18INNERRADIO(boolean usable18innerradio) {
		usable18INNERRADIO = usable18innerradio;
	}
	public boolean isUsable19COMMONVIEWTIMING() {
		return usable19COMMONVIEWTIMING;
	}
	public void setUsable19COMMONVIEWTIMING(boolean usable19commonviewtiming) {
		usable19COMMONVIEWTIMING = usable19commonviewtiming;
	}
	public boolean isUsable20SPACESCENE() {
		return usable20SPACESCENE;
	}
	public void setUsable20SPACESCENE(boolean usable20spacescene) {
		usable20SPACESCENE = usable20spacescene;
	}
	/**
	 * The status accessors pass the raw byte straight through. For example, setStatus8RTK((byte)
	 * 7) stores 7 and getStatus8RTK then returns 7, because nothing maps or checks the value
	 * against the STATUS_ constants.
	 */
	public byte getStatus1OBSERVATION20HZ() {
		return status1OBSERVATION20HZ;
	}
	public void setStatus1OBSERVATION20HZ(byte status1observation20hz) {
		status1OBSERVATION20HZ = status1observation20hz;
	}
	public byte getStatus2GNSSL3() {
		return status2GNSSL3;
	}
	public void setStatus2GNSSL3(byte status2gnssl3) {
		status2GNSSL3 = status2gnssl3;
	}
	public byte getStatus3HEADING() {
		return status3HEADING;
	}
	public void setStatus3HEADING(byte status3heading) {
		status3HEADING = status3heading;
	}
	public byte getStatus4GLONASSSIGNALGLONASS() {
		return status4GLONASSSIGNALGLONASS;
	}
	public void setStatus4GLONASSSIGNALGLONASS(byte status4glonasssignalglonass) {
		status4GLONASSSIGNALGLONASS = status4glonasssignalglonass;
	}
	public byte getStatus5BDSSIGNALBDS() {
		return status5BDSSIGNALBDS;
	}
	public void setStatus5BDSSIGNALBDS(byte status5bdssignalbds) {
		status5BDSSIGNALBDS = status5bdssignalbds;
	}
	public byte getStatus6GALILEOSIGNALGALILEO() {
		return status6GALILEOSIGNALGALILEO;
	}
	public void setStatus6GALILEOSIGNALGALILEO(byte status6galileosignalgalileo) {
		status6GALILEOSIGNALGALILEO = status6galileosignalgalileo;
	}
	public byte getStatus7GNSSL2() {
		return status7GNSSL2;
	}
	public void setStatus7GNSSL2(byte status7gnssl2) {
		status7GNSSL2 = status7gnssl2;
	}
	public byte getStatus8RTK() {
		return status8RTK;
	}
	public void setStatus8RTK(byte status8rtk) {
		status8RTK = status8rtk;
	}
	public byte getStatus9BASE() {
		return status9BASE;
	}
	public void setStatus9BASE(byte status9base) {
		status9BASE = status9base;
	}
	public byte getStatus10DYNAMIC() {
		return status10DYNAMIC;
	}
	public void setStatus10DYNAMIC(byte status10dynamic) {
		status10DYNAMIC = status10dynamic;
	}
	public byte getStatus11B3DIRECTACQBDS() {
		return status11B3DIRECTACQBDS;
	}
	public void setStatus11B3DIRECTACQBDS(byte status11b3directacqbds) {
		status11B3DIRECTACQBDS = status11b3directacqbds;
	}
	public byte getStatus12B3PRC() {
		return status12B3PRC;
	}
	public void setStatus12B3PRC(byte status12b3prc) {
		status12B3PRC = status12b3prc;
	}
	public byte getStatus13SLTSOFTID() {
		return status13SLTSOFTID;
	}
	public void setStatus13SLTSOFTID(byte status13sltsoftid) {
		status13SLTSOFTID = status13sltsoftid;
	}
	public byte getStatus14RAWMESSAGE() {
		return status14RAWMESSAGE;
	}
	public void setStatus14RAWMESSAGE(byte status14rawmessage) {
		status14RAWMESSAGE = status14rawmessage;
	}
	public byte getStatus15EXTERNALCOORDREF() {
		return status15EXTERNALCOORDREF;
	}
	public void setStatus15EXTERNALCOORDREF(byte status15externalcoordref) {
		status15EXTERNALCOORDREF = status15externalcoordref;
	}
	public byte getStatus16ZONEGLOBAL() {
		return status16ZONEGLOBAL;
	}
	public void setStatus16ZONEGLOBAL(byte status16zoneglobal) {
		status16ZONEGLOBAL = status16zoneglobal;
	}
	public byte getStatus17GPSSIGNALGPS() {
		return status17GPSSIGNALGPS;
	}
	public void setStatus17GPSSIGNALGPS(byte status17gpssignalgps) {
		status17GPSSIGNALGPS = status17gpssignalgps;
	}
	public byte getStatus18INNERRADIO() {
		return status18INNERRADIO;
	}
	public void setStatus18INNERRADIO(byte status18innerradio) {
		status18INNERRADIO = status18innerradio;
	}
	public byte getStatus19COMMONVIEWTIMING() {
		return status19COMMONVIEWTIMING;
	}
	public void setStatus19COMMONVIEWTIMING(byte status19cmmonviewtiming) {
		status19COMMONVIEWTIMING = status19cmmonviewtiming;
	}
	public byte getStatus20SPACESCENE() {
		return status20SPACESCENE;
	}
	public void setStatus20SPACESCENE(byte status20spacescene) {
		status20SPACESCENE = status20spacescene;
	}
	/**
	 * The expiry accessors store and return the Date reference itself, not a copy. Calling setTime
	 * on a returned Date therefore changes the expiry held here, and the same holds for a Date
	 * passed to a setter that the caller later modifies.
	 */
	public Date getExpired1OBSERVATION20HZ() {
		return expired1OBSERVATION20HZ;
	}
	/**
	 * Passing null clears the expiry for feature 1 back to its initial state. Every other expiry
	 * setter behaves the same way.
	 */
	public void setExpired1OBSERVATION20HZ(Date expired1observation20hz) {
		expired1OBSERVATION20HZ = expired1observation20hz;
	}
	public Date getExpired2GNSSL3() {
		return expired2GNSSL3;
	}
	public void setExpired2GNSSL3(Date expired2gnssl3) {
		expired2GNSSL3 = expired2gnssl3;
	}
	public Date getExpired3HEADING() {
		return expired3HEADING;
	}
	public void setExpired3HEADING(Date expired3heading) {
		expired3HEADING = expired3heading;
	}
	public Date getExpired4GLONASSSIGNALGLONASS() {
		return expired4GLONASSSIGNALGLONASS;
	}
	public void setExpired4GLONASSSIGNALGLONASS(Date expired4glonasssignalglonass) {
		expired4GLONASSSIGNALGLONASS = expired4glonasssignalglonass;
	}
	public Date getExpired5BDSSIGNALBDS() {
		return expired5BDSSIGNALBDS;
	}
	public void setExpired5BDSSIGNALBDS(Date expired5bdssignalbds) {
		expired5BDSSIGNALBDS = expired5bdssignalbds;
	}
	public Date getExpired6GALILEOSIGNALGALILEO() {
		return expired6GALILEOSIGNALGALILEO;
	}
	public void setExpired6GALILEOSIGNALGALILEO(Date expired6galileosignalgalileo) {
		expired6GALILEOSIGNALGALILEO = expired6galileosignalgalileo;
	}
	public Date getExpired7GNSSL2() {
		return expired7GNSSL2;
	}
	public void setExpired7GNSSL2(Date expired7gnssl2) {
		expired7GNSSL2 = expired7gnssl2;
	}
	public Date getExpired8RTK() {
		return expired8RTK;
	}
	public void setExpired8RTK(Date expired8rtk) {
		expired8RTK = expired8rtk;
	}
	public Date getExpired9BASE() {
		return expired9BASE;
	}
	public void setExpired9BASE(Date expired9base) {
		expired9BASE = expired9base;
	}
	public Date getExpired10DYNAMIC() {
		return expired10DYNAMIC;
	}
	public void setExpired10DYNAMIC(Date expired10dynamic) {
		expired10DYNAMIC = expired10dynamic;
	}
	public Date getExpired11B3DIRECTACQBDS() {
		return expired11B3DIRECTACQBDS;
	}
	public void setExpired11B3DIRECTACQBDS(Date expired11b3directacqbds) {
		expired11B3DIRECTACQBDS = expired11b3directacqbds;
	}
	public Date getExpired12B3PRC() {
		return expired12B3PRC;
	}
	public void setExpired12B3PRC(Date expired12b3prc) {
		expired12B3PRC = expired12b3prc;
	}
	public Date getExpired13SLTSOFTID() {
		return expired13SLTSOFTID;
	}
	public void setExpired13SLTSOFTID(Date expired13sltsoftid) {
		expired13SLTSOFTID = expired13sltsoftid;
	}
	public Date getExpired14RAWMESSAGE() {
		return expired14RAWMESSAGE;
	}
	public void setExpired14RAWMESSAGE(Date expired14rawmessage) {
		expired14RAWMESSAGE = expired14rawmessage;
	}
	public Date getExpired15EXTERNALCOORDREF() {
		return expired15EXTERNALCOORDREF;
	}
	public void setExpired15EXTERNALCOORDREF(Date expired15externalcoordref) {
		expired15EXTERNALCOORDREF = expired15externalcoordref;
	}
	public Date getExpired16ZONEGLOBAL() {
		return expired16ZONEGLOBAL;
	}
	public void setExpired16ZONEGLOBAL(Date expired16zoneglobal) {
		expired16ZONEGLOBAL = expired16zoneglobal;
	}
	public Date getExpired17GPSSIGNALGPS() {
		return expired17GPSSIGNALGPS;
	}
	public void setExpired17GPSSIGNALGPS(Date expired17gpssignalgps) {
		expired17GPSSIGNALGPS = expired17gpssignalgps;
	}
	public Date getExpired18INNERRADIO() {
		return expired18INNERRADIO;
	}
	public void setExpired18INNERRADIO(Date expired18innerradio) {
		expired18INNERRADIO = expired18innerradio;
	}
	public Date getExpired19COMMONVIEWTIMING() {
		return expired19COMMONVIEWTIMING;
	}
	public void setExpired19COMMONVIEWTIMING(Date expired19commonviewtiming) {
		expired19COMMONVIEWTIMING = expired19commonviewtiming;
	}
	/**
	 * This is the last of sixty accessor pairs: twenty each for the usable, status and expiry
	 * groups, one per feature number. Adding a feature means adding a field and a getter and
	 * setter in all three groups to keep them aligned.
	 */
	public Date getExpired20SPACESCENE() {
		return expired20SPACESCENE;
	}
	public void setExpired20SPACESCENE(Date expired20spacescene) {
		expired20SPACESCENE = expired20spacescene;
	}

	
}
