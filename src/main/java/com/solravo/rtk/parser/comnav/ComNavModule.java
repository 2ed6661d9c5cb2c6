/*
 * Holds one module entry whose id, code, data length and name are fixed once by the constructor:
 * all four fields are final and have no setters.
 */
package com.solravo.rtk.parser.comnav;

public class ComNavModule {
    private final short pid;            /*1测试,2差分,3跟踪,4定位解算,5，6主板 7讯景 8 CE792X-D*/
    private final int code ;           /*版本*/
    private final short length ;          /*有效数据长度*/
    // 以下为自定义不存在设备返回中参数
    private final String verName;       /*名称*/

    public ComNavModule(short pid, int code, short length, String verName) {
        this.pid = pid;
        this.code = code;
        this.length = length;
        this.verName = verName;
    }
}
