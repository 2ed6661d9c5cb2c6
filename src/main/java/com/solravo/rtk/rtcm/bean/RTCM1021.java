/*
 * Carries the fields of one coordinate transformation message as plain properties: each setter
 * stores its argument and each getter returns it, with no range check, scaling or link between
 * fields. The three String fields start as null and the int fields as 0 until set. A name counter
 * therefore matches its name only if the caller keeps the two in step.
 */
package com.solravo.rtk.rtcm.bean;

/**
 * Helmert / abridged Molodensky parameters of one RTCM 1021 message, kept as the raw integers
 * (and the two names and the indicator bits as text) exactly as set; nothing is scaled.
 */
public class RTCM1021 {
    //消息编号
    private int messageNumber;
    //源坐标系统名称计数器
    private int sourceNameCounter;
    //源坐标系统名称
    private String sourceName;
    //目标坐标系统名称计数器
    private int targetNameCounter;
    //目标坐标系统名称
    private String targetName;
    //系统标识号
    private int systemIdentificationNumber;
    //变化信息类型标识符(10位的0/1文本)
    private String utilizedTransformationMessageIndicator;
    //板块号
    private int plateNumber;
    //计算指标
    private int computationIndicator;
    //高度指标
    private int heightIndicator;
    //原点纬度
    private int latitudeOfOrigin;
    //原点经度
    private int longitudeOfOrigin;
    //北向扩展
    private int nsExtension;
    //东向扩展
    private int ewExtension;
    //X轴平移
    private int tx;
    //Y轴平移
    private int ty;
    //Z轴平移
    private int tz;
    //绕X轴旋转
    private int rx;
    //绕Y轴旋转
    private int ry;
    //绕Z轴旋转
    private int rz;
    //尺度修正
    private int scale;
    //源坐标系统参考椭球长半轴
    private int sourceA;
    //源坐标系统参考椭球短半轴
    private int sourceB;
    //目标坐标系统参考椭球长半轴
    private int targetA;
    //目标坐标系统参考椭球短半轴
    private int targetB;
    //水平质量指标
    private int horizontalQualityIndicator;
    //垂直质量指标
    private int verticalQualityIndicator;

    public int getMessageNumber() {
        return messageNumber;
    }

    /**
     * Any int is accepted; nothing here requires the value 1021.
     */
    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public int getSourceNameCounter() {
        return sourceNameCounter;
    }

    /**
     * The counter is stored apart from sourceName and never derived from it; a caller setting a
     * six-character name must also set 6 here if the two are to agree.
     */
    public void setSourceNameCounter(int sourceNameCounter) {
        this.sourceNameCounter = sourceNameCounter;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Null is stored as is; getSourceName then returns null, just as it does before any call.
     */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getTargetNameCounter() {
        return targetNameCounter;
    }

    public void setTargetNameCounter(int targetNameCounter) {
        this.targetNameCounter = targetNameCounter;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public int getSystemIdentificationNumber() {
        return systemIdentificationNumber;
    }

    public void setSystemIdentificationNumber(int systemIdentificationNumber) {
        this.systemIdentificationNumber = systemIdentificationNumber;
    }

    public String getUtilizedTransformationMessageIndicator() {
        return utilizedTransformationMessageIndicator;
    }

    /**
     * Takes the indicator bits as text, which the field note describes as ten characters of 0 or
     * 1; neither the length nor the characters are checked.
     */
    public void setUtilizedTransformationMessageIndicator(String utilizedTransformationMessageIndicator) {
        this.utilizedTransformationMessageIndicator = utilizedTransformationMessageIndicator;
    }

    public int getPlateNumber() {
        return plateNumber;
    }

    /**
     * Stored as a plain int code; nothing here maps it to a plate.
     */
    public void setPlateNumber(int plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getComputationIndicator() {
        return computationIndicator;
    }

    public void setComputationIndicator(int computationIndicator) {
        this.computationIndicator = computationIndicator;
    }

    public int getHeightIndicator() {
        return heightIndicator;
    }

    public void setHeightIndicator(int heightIndicator) {
        this.heightIndicator = heightIndicator;
    }

    public int getLatitudeOfOrigin() {
        return latitudeOfOrigin;
    }

    /**
     * The origin latitude is kept as the raw integer; callers must scale it themselves before
     * treating it as an angle.
     */
    public void setLatitudeOfOrigin(int latitudeOfOrigin) {
        this.latitudeOfOrigin = latitudeOfOrigin;
    }

    public int getLongitudeOfOrigin() {
        return longitudeOfOrigin;
    }

    public void setLongitudeOfOrigin(int longitudeOfOrigin) {
        this.longitudeOfOrigin = longitudeOfOrigin;
    }

    public int getNsExtension() {
        return nsExtension;
    }

    /**
     * Like the origin fields, the extension is stored raw, with no check of sign or range.
     */
    public void setNsExtension(int nsExtension) {
        this.nsExtension = nsExtension;
    }

    public int getEwExtension() {
        return ewExtension;
    }

    public void setEwExtension(int ewExtension) {
        this.ewExtension = ewExtension;
    }

    public int getTx() {
        return tx;
    }

    /**
     * The translation is kept as an int; a signed value such as -1234 is stored and returned
     * unchanged.
     */
    public void setTx(int tx) {
        this.tx = tx;
    }

    public int getTy() {
        return ty;
    }

    public void setTy(int ty) {
        this.ty = ty;
    }

    public int getTz() {
        return tz;
    }

    public void setTz(int tz) {
        this.tz = tz;
    }

    public int getRx() {
        return rx;
    }

    /**
     * The rotation is stored raw; converting it to an angle is left to the caller.
     */
    public void setRx(int rx) {
        this.rx = rx;
    }

    public int getRy() {
        return ry;
    }

    public void setRy(int ry) {
        this.ry = ry;
    }

    public int getRz() {
        return rz;
    }

    public void setRz(int rz) {
        this.rz = rz;
    }

    public int getScale() {
        return scale;
    }

    /**
     * The scale correction is stored raw. Because 0 is both a valid value and the value before any
     * call, the two cases cannot be told apart.
     */
    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getSourceA() {
        return sourceA;
    }

    /**
     * Semi-axis values are held as ints like the other parameters, and each is set on its own, so
     * the source and target ellipsoids can be given in any order.
     */
    public void setSourceA(int sourceA) {
        this.sourceA = sourceA;
    }

    public int getSourceB() {
        return sourceB;
    }

    public void setSourceB(int sourceB) {
        this.sourceB = sourceB;
    }

    public int getTargetA() {
        return targetA;
    }

    public void setTargetA(int targetA) {
        this.targetA = targetA;
    }

    public int getTargetB() {
        return targetB;
    }

    public void setTargetB(int targetB) {
        this.targetB = targetB;
    }

    public int getHorizontalQualityIndicator() {
        return horizontalQualityIndicator;
    }

    /**
     * Quality indicators are plain int codes, stored as given.
     */
    public void setHorizontalQualityIndicator(int horizontalQualityIndicator) {
        this.horizontalQualityIndicator = horizontalQualityIndicator;
    }

    public int getVerticalQualityIndicator() {
        return verticalQualityIndicator;
    }

    public void setVerticalQualityIndicator(int verticalQualityIndicator) {
        this.verticalQualityIndicator = verticalQualityIndicator;
    }
}
