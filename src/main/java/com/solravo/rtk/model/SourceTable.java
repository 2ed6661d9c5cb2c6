/*
 * Parses an NTRIP source table, line by line, into caster (CAS), stream (STR) and network (NET)
 * records, plus one flat list of names for picking a mount point. processString drives a small
 * state machine: a SOURCETABLE 200 OK header resets every list and starts capture, record lines
 * are parsed and appended, and ENDSOURCETABLE finishes. The raw text seen since the header is kept
 * in strSave, so save() can write it to source_table.dat and read() can replay it through the same
 * parser when the singleton is first created. pullMountPointByPhoneNetwork fetches a fresh table
 * over a socket on a background thread, feeds it to the shared instance, then saves and posts an
 * update event.
 */
package com.solravo.rtk.model;

import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.path.PathManager;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.util.RtkUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rtk.Rstring;

public class SourceTable {
    /**
     * Shared instance created lazily by getInstance. The network pull feeds lines into this field
     * directly, so that path expects getInstance to have run first.
     */
    private static SourceTable sourceTableInstance = null;

    /**
     * Parse states in order: nothing yet, header seen, at least one record tag seen, end marker
     * seen.
     */
    public final static int SOURCE_TABLE_GET_NONE = 0;
    public final static int SOURCE_TABLE_GET_START = 1;
    public final static int SOURCE_TABLE_GET_ADDING = 2;
    public final static int SOURCE_TABLE_GET_END = 3;

    public ArrayList<CasterDetails> casterArray = new ArrayList<>();
    public ArrayList<NetworkDetails> networkArray = new ArrayList<>();
    public ArrayList<StreamDetails> streamArray = new ArrayList<>();
    /**
     * Display names in arrival order across all three record kinds: a caster's host, a stream's
     * mount point and a network's identifier.
     */
    public ArrayList<String> mountPointArray = new ArrayList<>();

    protected int state = SOURCE_TABLE_GET_NONE;
    /**
     * Wall-clock milliseconds of the latest processString call, updated for every line, including
     * lines ignored outside a capture.
     */
    public long lastProcessTime = 0;
    /**
     * Raw table text captured since the header, with each line CRLF-terminated. This is exactly
     * what save() persists and read() replays.
     */
    private String strSave = "";

    /**
     * Not synchronized: the first caller creates the instance and immediately loads the saved
     * table, so later calls get whatever that load produced.
     */
    public static SourceTable getInstance() {
        if (sourceTableInstance == null) {
            sourceTableInstance = new SourceTable();
            sourceTableInstance.read();
        }
        return sourceTableInstance;
    }

    public SourceTable() {
        clear();
    }

    /**
     * Lines before a header, or after ENDSOURCETABLE until the next header, change nothing but
     * lastProcessTime.
     */
    public void processString(String strLine) {
        lastProcessTime = System.currentTimeMillis();

        // Both the plain and the ICY header forms restart the whole table, so replaying a saved
        // file or fetching a new one never mixes in old records.
        if (strLine.contains("SOURCETABLE 200 OK") || strLine.contains("SOURCETABLE ICY 200 OK")) {
            state = SOURCE_TABLE_GET_START;
            streamArray.clear();
            casterArray.clear();
            networkArray.clear();
            mountPointArray.clear();
            // The header is stored in one normalized form, so a saved table always replays through
            // this branch whichever form the caster sent.
            strSave = "SOURCETABLE 200 OK\r\n";
        } else if (state == SOURCE_TABLE_GET_START || state == SOURCE_TABLE_GET_ADDING) {
            // Every captured line is kept, including unrecognised ones and the end marker, so the
            // saved text matches what arrived.
            strSave += strLine + "\r\n";
            // Tags are matched with contains, in the order CAS, STR, NET, so the first tag found
            // anywhere in the line decides the record kind. A line that fails its parser is still
            // saved but not listed.
            if (strLine.contains("CAS;")) {
                state = SOURCE_TABLE_GET_ADDING;
                CasterDetails caster = new CasterDetails();
                if (getCasterDetails(strLine, caster)) {
                    casterArray.add(caster);
                    mountPointArray.add(caster.getHost());
                }
            } else if (strLine.contains("STR;")) {
                state = SOURCE_TABLE_GET_ADDING;
                StreamDetails stream = new StreamDetails();
                if (getStreamDetails(strLine, stream)) {
                    streamArray.add(stream);
                    mountPointArray.add(stream.getMountpoint());
                }
            } else if (strLine.contains("NET;")) {
                state = SOURCE_TABLE_GET_ADDING;
                NetworkDetails network = new NetworkDetails();
                if (getNetworkDetails(strLine, network)) {
                    networkArray.add(network);
                    mountPointArray.add(network.getIdentifier());
                }
            } else if (strLine.contains("ENDSOURCETABLE")) {
                state = SOURCE_TABLE_GET_END;
            }
        }
    }

    /**
     * Returns a label for the current state; unrecognised values fall back to the NONE label.
     */
    public String getStateDetail() {
        switch (state) {
            case SOURCE_TABLE_GET_NONE:
                return "SOURCETABLE_GET_NONE";
            case SOURCE_TABLE_GET_START:
                return "SOURCETABLE_GET_START";
            case SOURCE_TABLE_GET_ADDING:
                return "SOURCETABLE_GET_ADDING";
            case SOURCE_TABLE_GET_END:
                return "SOURCETABLE_GET_END";
            // Value 4 has no constant in this class but still gets its own label, so a caller that
            // stores 4 through setState sees it reported.
            case 4:
                return "SOURCETABLE_GET_TIMEOUT";
            default:
                return "SOURCETABLE_GET_NONE";
        }
    }

    /**
     * 数据解析
     *
     * @param strResource String 源字符串
     * @param iSubString  int 第iSubString个字段（按分隔符拆分后的下标）
     * @param delimiter   String 分隔符（以该字符串做为分隔符)
     * @return String 对应字段，不存在时返回null
     */
    private static String extractSubString(String strResource, int iSubString, String delimiter) {

        String[] strArray; // 分解后的字符串数组
        if (strResource == null) {
            return null;
        }
        // The negative limit keeps trailing empty fields, so "A;B;;" yields four entries, and a
        // present-but-empty field comes back as "" rather than null.
        strArray = strResource.trim().split(delimiter, -2);

        // For "CAS;host;2101", index 2 returns "2101", while index 3 returns null because only
        // three fields exist.
        if (strArray.length > iSubString) {
            return strArray[iSubString];
        }

        return null;
    }

    /**
     * Fills a caster from a CAS line; returning false means the line is skipped. Host and port
     * must be non-empty and the NMEA field must be an integer; the other fields are copied as they
     * are.
     */
    private boolean getCasterDetails(String strLine, CasterDetails Caster) {
        String[] arr = strLine.trim().split(";", -2);
        // Eleven fields are needed (the tag plus ten values), which also guarantees that indexes 1
        // to 10 below never return null.
        if (arr.length < 11) {
            return false;
        }
        String strTem;
        strTem = extractSubString(strLine, 1, ";");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }
        Caster.setHost(strTem);

        strTem = extractSubString(strLine, 2, ";");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }
        Caster.setPort(strTem);

        Caster.setIdentifier(extractSubString(strLine, 3, ";"));
        Caster.setOperator(extractSubString(strLine, 4, ";"));
        // A non-integer value here rejects the entry. Any non-zero value reads as Yes.
        int nNMEA;
        try {
            nNMEA = Integer.parseInt(extractSubString(strLine, 5, ";").trim());
        } catch (NumberFormatException e) {
            return false;
        }
        String strNMEA = nNMEA == 0 ? "Client Must Send NMEA-GGA:No" : "Client Must Send NMEA-GGA:Yes";
        Caster.setNMEA(strNMEA);
        Caster.setCountry(extractSubString(strLine, 6, ";"));
        Caster.setLatitude(extractSubString(strLine, 7, ";"));
        Caster.setLongitude(extractSubString(strLine, 8, ";"));
        Caster.setFallbackHost(extractSubString(strLine, 9, ";"));
        Caster.setFallbackPort(extractSubString(strLine, 10, ";"));
        return true;
    }

    /**
     * Only the mount point is required. A short STR line with fewer than 18 fields still succeeds,
     * with just that field set and every other field untouched.
     */
    private boolean getStreamDetails(String strLine, StreamDetails Stream) {
        String[] arr = strLine.trim().split(";", -2);
        String strTem;
        strTem = extractSubString(strLine, 1, ";");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }
        Stream.setMountpoint(strTem);
        // With 18 or more fields, every index up to 17 exists, so the trim calls below cannot meet
        // null.
        if (arr.length >= 18) {
            Stream.setIdentifier(extractSubString(strLine, 2, ";"));
            Stream.setFormat(extractSubString(strLine, 3, ";"));
            Stream.setFormatDetails(extractSubString(strLine, 4, ";"));
            String strCarrier = extractSubString(strLine, 5, ";").trim();
            // Codes 0, 1 and 2 become readable carrier names; any other text is stored trimmed but
            // otherwise unchanged.
            switch (strCarrier) {
                case "0":
                    strCarrier = "DGPS";
                    break;
                case "1":
                    strCarrier = "RTK(L1)";
                    break;
                case "2":
                    strCarrier = "RTK(L1 & L2)";
                    break;
            }
            Stream.setCarrier(strCarrier);
            Stream.setNavSystem(extractSubString(strLine, 6, ";"));
            Stream.setNetwork(extractSubString(strLine, 7, ";"));
            Stream.setCountry(extractSubString(strLine, 8, ";"));
            Stream.setLatitude(extractSubString(strLine, 9, ";"));
            Stream.setLongitude(extractSubString(strLine, 10, ";"));
            int nNMEA;
            try {
                // A non-integer NMEA or solution field rejects the whole stream, even though the
                // mount point has already been set on the object.
                nNMEA = Integer.parseInt(extractSubString(strLine, 11, ";").trim());
            } catch (NumberFormatException e) {
                return false;
            }
            String strNMEA = nNMEA == 0 ? "Client Must Send NMEA-GGA:No" : "Client Must Send NMEA-GGA:Yes";
            Stream.setNMEA(strNMEA);
            int nSolution;
            try {
                nSolution = Integer.parseInt(extractSubString(strLine, 12, ";").trim());
            } catch (NumberFormatException e) {
                return false;
            }
            // 0 means a single base; any other integer, such as 1 or 2, is labelled Network.
            String strSolution = nSolution == 0 ? "Single Base" : "Network";
            Stream.setSolution(strSolution);
            Stream.setGenerator(extractSubString(strLine, 13, ";"));
            Stream.setCompression(extractSubString(strLine, 14, ";"));
            strTem = extractSubString(strLine, 15, ";").trim();
            // The authentication letters N, B and D are expanded and other values pass through
            // unchanged; NET lines use the same mapping.
            switch (strTem) {
                case "N":
                    strTem = "None";
                    break;
                case "B":
                    strTem = "Basic";
                    break;
                case "D":
                    strTem = "Digest";
                    break;
            }
            Stream.setAuthentication(strTem);
            strTem = extractSubString(strLine, 16, ";").trim();
            // Fee flag: only an exact N or Y is expanded; anything else is kept as written.
            if (strTem.equals("N")) {
                strTem = "No user fee";
            } else if (strTem.equals("Y")) {
                strTem = "Usage is charged";
            }
            Stream.setCharges(strTem);
            Stream.setBitrate(extractSubString(strLine, 17, ";"));
        }
        return true;
    }

    /**
     * Fills a network from a NET line. It needs at least eight fields and a non-empty identifier,
     * after which indexes 1 to 7 are all present.
     */
    private boolean getNetworkDetails(String strLine, NetworkDetails Network) {
        String[] arr = strLine.trim().split(";", -2);
        if (arr.length < 8) {
            return false;
        }
        String strTem;
        strTem = extractSubString(strLine, 1, ";");
        if (strTem == null || strTem.isEmpty()) {
            return false;
        }
        Network.setIdentifier(strTem);
        Network.setOperator(extractSubString(strLine, 2, ";"));
        strTem = extractSubString(strLine, 3, ";").trim();
        switch (strTem) {
            case "N":
                strTem = "None";
                break;
            case "B":
                strTem = "Basic";
                break;
            case "D":
                strTem = "Digest";
                break;
        }
        Network.setAuthentication(strTem);
        strTem = extractSubString(strLine, 4, ";").trim();
        if (strTem.equals("N")) {
            strTem = "No user fee";
        } else if (strTem.equals("Y")) {
            strTem = "Usage is charged";
        }
        Network.setCharges(strTem);
        Network.setWebNet(extractSubString(strLine, 5, ";"));
        Network.setWebStr(extractSubString(strLine, 6, ";"));
        Network.setWebReg(extractSubString(strLine, 7, ";"));
        return true;
    }

    /**
     * Loads the saved table from the app folder and replays it. The header line in the file resets
     * the lists, so no clear() is needed first.
     */
    public void read() {
        String strSave;
        File file=PathManager.subFileOfAppFolder("source_table.dat");
        strSave= RtkUtil.readString(file,"UTF-8");
        read(strSave);
    }

    public void read(String str)
    {
        // Splits on CRLF, LF or CR so that files with any line ending replay line by line. CRLF is
        // tried first, so it is not split into two breaks with an empty line between them.
        String []arr=str.split("\r\n|\n|\r");
        for (int i=0;i<arr.length;++i)
        {
            processString(arr[i]);
        }
    }

    /**
     * Writes the captured raw text, not the parsed lists, and returns whatever RtkUtil.writeString
     * reports.
     */
    public boolean save()
    {
        File file=PathManager.subFileOfAppFolder("source_table.dat");
        return RtkUtil.writeString(strSave, file, "UTF-8");
    }

    /**
     * Resets the lists, the state and the captured text; after this, save() writes an empty table
     * until a new header is processed.
     */
    public void clear() {
        casterArray.clear();
        streamArray.clear();
        networkArray.clear();
        mountPointArray.clear();
        state = SOURCE_TABLE_GET_NONE;
        strSave = "";
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Does its work on a new thread, so the method returns at once. Results arrive only through
     * the saved file and the posted event.
     */
    public void pullMountPointByPhoneNetwork(String ip, int port, String user, String password) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SocketAddress address = new InetSocketAddress(InetAddress.getByName(ip), port);
                    Socket socket = new Socket();
                    try {
                        // The connection attempt is limited to 5000 ms; exceeding it lands in the
                        // SocketTimeoutException handler.
                        socket.connect(address, 5000);
                        InputStream in = socket.getInputStream();
                        OutputStream os = socket.getOutputStream();
                        OutputStreamWriter opsw = new OutputStreamWriter(os);
                        InputStreamReader ipsr = new InputStreamReader(in);
                        BufferedReader br = new BufferedReader(ipsr);
                        BufferedWriter bw = new BufferedWriter(opsw);
                        // NO_WRAP keeps the encoded credentials on one line, since a line break
                        // inside the header would end it early. For example, user "a" and password
                        // "b" encode "a:b" as "YTpi".
                        String encodeToString = Base64.encodeToString((user + ":" + password).getBytes(), Base64.NO_WRAP);
                        // HTTP/1.0 with Connection: close asks the caster to close the connection
                        // after the table, which lets readLine return null and end the loop if no
                        // end marker arrives.
                        String str = "GET / HTTP/1.0\r\nUser-Agent: NTRIP GNSSInternetRadio/1.4.11\r\nAccept: */*\r\nConnection: close\r\nAuthorization: Basic " + encodeToString + "\r\n\r\n";
                        bw.write(str);
                        bw.flush();
                        clear();

                        String line;
                        while (socket.isConnected() && (line = br.readLine()) != null) {
                            Log.d("pullMountPointByPhone", line);
                            SourceTable.sourceTableInstance.processString(line);
                            // Only a complete table, one that reached ENDSOURCETABLE, is saved and
                            // announced; a stream that closes early leaves the file untouched.
                            if (SourceTable.sourceTableInstance.getState() == SourceTable.SOURCE_TABLE_GET_END) {
                                SourceTable.sourceTableInstance.save();
                                EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                                break;
                            }
                            // Any of these status lines means the credentials were refused. The
                            // loop stops with a toast asking the user to check the user name,
                            // password, IP and port, and nothing is saved.
                            if (line.startsWith("HTTP 401 Unauthorized")
                                    || line.startsWith("HTTP/1.0 401 Unauthorized")
                                    || line.startsWith("HTTP/1.1 401 Unauthorized")
                                    || line.startsWith("HTTP/1.2 401 Unauthorized")
                                    || line.startsWith("HTTP/2.0 401 Unauthorized")) {
                                ToastUtils.showShort("连接失败，请检查用户名、密码和IP端口");
                                break;
                            }
                        }

                        // The streams are closed only on the normal path, while the finally block
                        // closes the socket in every case, including after exceptions.
                        in.close();
                        os.close();
                        opsw.close();
                        ipsr.close();
                    } catch (SocketTimeoutException ste) {
                        ToastUtils.showShort(StringUtils.getString(Rstring.source_table_pull_socket_timeout()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort(e.getMessage());
                    } finally {
                        try {
                            socket.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (UnknownHostException ex) {
                    ToastUtils.showShort(StringUtils.getString(Rstring.source_table_pull_socket_timeout()));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(e.getMessage());
                }
            }
        }).start();
    }
}
