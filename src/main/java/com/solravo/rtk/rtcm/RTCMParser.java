/*
 * Rebuilds RTCM 3 frames from a byte stream that arrives in arbitrary chunks, checks each frame's
 * CRC-24, and decodes station coordinates (1005) and transformation and projection messages (1021
 * to 1027) into bean objects that go to a listener. parseRTCM joins the bytes left from the
 * previous call with the new chunk, scans for the 0xD3 preamble, reads the 10-bit payload length,
 * and cuts out whole frames; an incomplete tail is kept in the remaining field for the next call.
 * A verified payload whose 12-bit message number matches one of the parse methods is handed to
 * that method, which reads fixed or name-shifted bit fields through BitUtil and passes the filled
 * bean to the matching listener callback. Calls must come in the order the bytes arrived, because
 * every call reads and rewrites the same leftover buffer.
 */
package com.solravo.rtk.rtcm;

import android.util.Log;

import com.solravo.rtk.rtcm.bean.RTCM1005;
import com.solravo.rtk.rtcm.bean.RTCM1021;
import com.solravo.rtk.rtcm.bean.RTCM1022;
import com.solravo.rtk.rtcm.bean.RTCM1023;
import com.solravo.rtk.rtcm.bean.RTCM1024;
import com.solravo.rtk.rtcm.bean.RTCM1025;
import com.solravo.rtk.rtcm.bean.RTCM1026;
import com.solravo.rtk.rtcm.bean.RTCM1027;
import com.solravo.rtk.util.CRC24Util;
import com.solravo.rtk.util.RtkUtil;

import java.util.Arrays;

/**
 * Holds the parse state of one byte stream. The listener may be null; frames are then still
 * scanned and decoded, but nothing is reported.
 */
public class RTCMParser {

	private static final String TAG = "RTCMParser";

	/**
	 * -45 is 0xD3 as a signed Java byte. As a compile-time constant it fits a byte, so it can go
	 * straight into the one-byte search pattern in parseRTCM without a cast.
	 */
	private static final int MSG_PRE = -45;

	/**
	 * Bytes ahead of the payload: the preamble byte, then two bytes that hold 6 reserved bits and
	 * the 10-bit payload length.
	 */
	private static final int PRE_LEN = 3;

	/**
	 * Size of the 24-bit CRC that follows every payload.
	 */
	private static final int CRC_LEN = 3;

	/**
	 * Bytes after the last fully handled frame, carried into the next parseRTCM call. It starts
	 * empty, and each pass through the scan loop replaces it rather than appending to it.
	 */
	private byte[] remaining = new byte[0];

	/**
	 * Receives message numbers, decoded beans and errors. Every use of it in this class is
	 * null-checked.
	 */
	private final RTCMParserListener mRTCMParserListener;

	/**
	 * Passing null is allowed; the parser then decodes silently.
	 */
	public RTCMParser(RTCMParserListener RTCMParserListener) {
		this.mRTCMParserListener = RTCMParserListener;
	}

	/**
	 * 开始解析 RTCM 数据包
	 */
	public void parseRTCM(byte[] bytes) {

		// A null or empty chunk returns at once and leaves the leftover untouched, so a partial
		// frame can still be completed by a later call.
		if (bytes == null || bytes.length == 0) {
			return;
		}

		// Everything below runs inside this try, including the parse methods called from the
		// switch. Any exception they throw therefore lands in the catch at the end instead of
		// reaching the caller.
		try {
			// Logs the leftover size on every call, before the cap below may clear it.
			Log.d("remaining", remaining.length + "");
			// A leftover above 4096 bytes is dropped before merging. The largest frame the 10-bit
			// length allows is 3 + 1023 + 3 = 1029 bytes, so the cap sits well above one frame. It
			// mostly bounds bytes that never held a preamble, which the no-preamble branch keeps
			// carrying over.
			if (remaining.length > 1024 * 4) {
				remaining = new byte[0];
			}

			// The working buffer holds the leftover first and the new chunk after it, so a frame
			// split across two calls is rebuilt in order. For example, 10 leftover bytes and a
			// 20-byte chunk give a 30-byte buffer with the chunk at offset 10.
			byte[] buffer = new byte[remaining.length + bytes.length];
			// 从余下的bytes取值
			if (remaining.length > 0) {
				// Skipped when nothing is left over; the new chunk then starts at offset 0.
				System.arraycopy(remaining, 0, buffer, 0, remaining.length);
			}
			// 从新接收的bytes取值
			System.arraycopy(bytes, 0, buffer, remaining.length, bytes.length);

			// 解析开始
			int index = 0;
			// index marks the first byte of buffer not yet consumed. Each pass either stops at an
			// incomplete tail, or moves index past a whole frame or past a false preamble. When a
			// pass leaves index equal to buffer.length, the loop ends and remaining has already
			// been set by a subBytes call of length zero.
			while (index != -1 && index < buffer.length) {
				// 寻找帧头，若没有找到，记录剩余bytes并结束循环
				int start = RtkUtil.getByteIndexOf(buffer, new byte[] { MSG_PRE }, index);
				// No 0xD3 at or after index. All bytes from index on are carried over and scanned
				// again on the next call, even though none of them is a preamble.
				if (start == -1) {
					remaining = RtkUtil.subBytes(buffer, index, buffer.length - index);
					break;
				}
				// 判断剩余收到bytes长度是否构成传长
				if (start + PRE_LEN + CRC_LEN > buffer.length) {
					// 记录剩余bytes，跳出循环
					remaining = RtkUtil.subBytes(buffer, index, buffer.length - index);
					// The header and CRC alone need 6 bytes from start. With fewer, even the
					// length field may be cut off, so the bytes from index (not from start) are
					// kept and the scan waits for more data.
					break;
				}

				// 根据第二、三字节，获取数据包长度
				if (RtkUtil.getBit(buffer[start + 1]).startsWith("000000")) {
					// Reached only when the top six bits of the byte after the preamble are all
					// zero, as the RTCM 3 frame header requires. The length is the next 10 bits,
					// which span the low two bits of byte start+1 and all of byte start+2. For D3
					// 00 13 the length is 0x13 = 19, so the frame takes 3 + 19 + 3 = 25 bytes.
					int len = BitUtil.bitToIntUnsigned(buffer, start * 8 + 8 + 6, 10);
					// 判断剩余收到bytes长度是否构成传长
					if (start + PRE_LEN + len + CRC_LEN > buffer.length) {
						// 记录剩余bytes，跳出循环
						remaining = RtkUtil.subBytes(buffer, index, buffer.length - index);
						// The whole frame is not in yet. The partial frame is kept from index, and
						// on the next call the same preamble is found again and its length read
						// anew.
						break;
					}

					// 获得包
					byte[] raw = Arrays.copyOfRange(buffer, start, start + PRE_LEN + len + CRC_LEN);

					// 获取RTCM消息编号（前12位）
					int messageNumber = BitUtil.bitToIntUnsigned(raw, 24, 12);
					// The message number is bits 24 to 35 of the frame, the first 12 payload bits.
					// It is reported before the CRC check, so the listener also gets the number of
					// a frame that then fails verification.
					if (mRTCMParserListener != null) {
						mRTCMParserListener.onRTCMMessageNumber(messageNumber);
					}

					// 获取消息内容
					byte[] data = Arrays.copyOfRange(raw, PRE_LEN, PRE_LEN + len);

					// crc校验
					if (CRC24Util.checkCrc24(raw)) {

						// data holds only the payload, without preamble, length bytes or CRC, so
						// every bit offset in the parse methods counts from the payload start.
						// Numbers other than these eight are verified but not decoded.
						switch (messageNumber) {
							case 1005:
								parse1005(data);
								break;

							case 1021:
								parse1021(data);
								break;

							case 1022:
								parse1022(data);
								break;

							case 1023:
								parse1023(data);
								break;

							case 1024:
								parse1024(data);
								break;

							case 1025:
								parse1025(data);
								break;

							case 1026:
								parse1026(data);
								break;

							case 1027:
								parse1027(data);
								break;

							default:
								break;
						}

					} else {

						// On a CRC mismatch nothing is decoded, and an exception object is passed
						// to the listener rather than thrown, so the scan goes on. Whether the CRC
						// matched or not, index then jumps past the whole frame length taken from
						// the header.
						if (mRTCMParserListener != null) {
							mRTCMParserListener.onException(new Exception("RTCM crc24 incorrect"));
						}
					}

					// 更新index，继续循环解析
					index = start + PRE_LEN + len + CRC_LEN;
					// 记录剩余bytes取值的index
					remaining = RtkUtil.subBytes(buffer, index, buffer.length - index);

				} else {
					// The reserved bits were not zero: this 0xD3 is no preamble. It is skipped and
					// the scan goes on after it.
					index = start + 1;
					// 记录剩余bytes取值的index
					remaining = RtkUtil.subBytes(buffer, index, buffer.length - index);
				}
			}
		} catch (Exception e) {
			// Any exception from the scan or from a parse method discards every buffered byte,
			// including unread frames after the failing one. The exception is reported to the
			// listener instead of propagating to the caller.
			remaining = new byte[0];
			if (mRTCMParserListener != null) {
				mRTCMParserListener.onException(e);
			}
		}
	}

	/**
	 * 解析 Message-1021-Helmert/Abridged
	 */
	public void parse1021(byte[] data) {
		// 消息编号（12）
		int messageNumber = BitUtil.bitToIntUnsigned(data, 0, 12);

		// 源坐标系统名称计数器（5）
		int sourceNameCounter = BitUtil.bitToIntUnsigned(data, 12, 5);

		// 源坐标系统名称
		String sourceName = new String(RtkUtil.bitToBytes(RtkUtil.getBit(data, 17, sourceNameCounter * 8)));

		// 目标坐标系统名称计数器（5）
		int targetNameCounter = BitUtil.bitToIntUnsigned(data, 17 + sourceNameCounter * 8, 5);

		// 目标坐标系统名称
		String targetName = new String(RtkUtil.bitToBytes(RtkUtil.getBit(data, 22 + sourceNameCounter * 8, targetNameCounter * 8)));

		// 系统标识号（8）
		int systemIdentificationNumber = BitUtil.bitToIntUnsigned(data, 22 + sourceNameCounter * 8 + targetNameCounter * 8, 8);

		// 变化信息类型标识符（10）
		String utilizedTransformationMessageIndicator = RtkUtil.getBit(data, 30 + sourceNameCounter * 8 + targetNameCounter * 8, 10);

		// 板块号（5）
		int plateNumber = BitUtil.bitToIntUnsigned(data, 40 + sourceNameCounter * 8 + targetNameCounter * 8, 5);

		// 计算指标（4）
		int computationIndicator = BitUtil.bitToIntUnsigned(data, 45 + sourceNameCounter * 8 + targetNameCounter * 8, 4);

		// 高度指标（2）
		int heightIndicator = BitUtil.bitToIntUnsigned(data, 49 + sourceNameCounter * 8 + targetNameCounter * 8, 2);

		// 原点纬度（19）
		int latitudeOfOrigin = BitUtil.bitToIntSigned(data, 51 + sourceNameCounter * 8 + targetNameCounter * 8, 19);

		// 原点经度（20）
		int longitudeOfOrigin = BitUtil.bitToIntSigned(data, 70 + sourceNameCounter * 8 + targetNameCounter * 8, 20);

		// 北向扩展（14）
		int NSExtension = BitUtil.bitToIntUnsigned(data, 90 + sourceNameCounter * 8 + targetNameCounter * 8, 14);

		// 东向扩展（14）
		int EWExtension = BitUtil.bitToIntUnsigned(data, 104 + sourceNameCounter * 8 + targetNameCounter * 8, 14);

		// X轴平移（23）
		int translationInXDirection = BitUtil.bitToIntSigned(data, 118 + sourceNameCounter * 8 + targetNameCounter * 8, 23);

		// Y轴平移（23）
		int translationInYDirection = BitUtil.bitToIntSigned(data, 141 + sourceNameCounter * 8 + targetNameCounter * 8, 23);

		// Z轴平移（23）
		int translationInZDirection = BitUtil.bitToIntSigned(data, 164 + sourceNameCounter * 8 + targetNameCounter * 8, 23);

		// 绕X轴旋转（32）
		int rotationAroundTheXAxis = BitUtil.bitToIntSigned(data, 187 + sourceNameCounter * 8 + targetNameCounter * 8, 32);

		// 绕Y轴旋转（32）
		int rotationAroundTheYAxis = BitUtil.bitToIntSigned(data, 219 + sourceNameCounter * 8 + targetNameCounter * 8, 32);

		// 绕Z轴旋转（32）
		int rotationAroundTheZAxis = BitUtil.bitToIntSigned(data, 251 + sourceNameCounter * 8 + targetNameCounter * 8, 32);

		// 尺度修正（25）
		int scaleCorrection = BitUtil.bitToIntSigned(data, 283 + sourceNameCounter * 8 + targetNameCounter * 8, 25);

		// 源坐标系统参考椭球长半轴（24）
		int semiMajorAxisOfSourceSystemEllipsoid = BitUtil.bitToIntUnsigned(data, 308 + sourceNameCounter * 8 + targetNameCounter * 8, 24);

		// 源坐标系统参考椭球短半轴（25）
		int semiMinorAxisOfSourceSystemEllipsoid = BitUtil.bitToIntUnsigned(data, 332 + sourceNameCounter * 8 + targetNameCounter * 8, 25);

		// 目标坐标系统参考椭球长半轴（24）
		int semiMajorAxisOfTargetSystemEllipsoid = BitUtil.bitToIntUnsigned(data, 357 + sourceNameCounter * 8 + targetNameCounter * 8, 24);

		// 目标坐标系统参考椭球短半轴（25）
		int semiMinorAxisOfTargetSystemEllipsoid = BitUtil.bitToIntUnsigned(data, 381 + sourceNameCounter * 8 + targetNameCounter * 8, 25);

		// 水平质量指标（3）
		int horizontalQualityIndicator = BitUtil.bitToIntUnsigned(data, 406 + sourceNameCounter * 8 + targetNameCounter * 8, 3);

		// 垂直质量指标（3）
		int verticalQualityIndicator = BitUtil.bitToIntUnsigned(data, 409 + sourceNameCounter * 8 + targetNameCounter * 8, 3);

		// Fields after the two names sit at fixed offsets plus the name lengths in bits, and the
		// 5-bit counters allow up to 31 bytes per name. For a 4-byte source name and a 6-byte
		// target name the shift is (4 + 6) * 8 = 80. The system identification number is then read
		// at bit 22 + 80 = 102, and the vertical quality indicator at 409 + 80 = 489.
		RTCM1021 rtcm1021 = new RTCM1021();
		rtcm1021.setMessageNumber(messageNumber);
		rtcm1021.setSourceNameCounter(sourceNameCounter);
		rtcm1021.setSourceName(sourceName);
		rtcm1021.setTargetNameCounter(targetNameCounter);
		rtcm1021.setTargetName(targetName);
		rtcm1021.setSystemIdentificationNumber(systemIdentificationNumber);
		// The transformation indicator is stored as the String that RtkUtil.getBit returns for its
		// 10 bits, not as a number like every other field.
		rtcm1021.setUtilizedTransformationMessageIndicator(utilizedTransformationMessageIndicator);
		rtcm1021.setPlateNumber(plateNumber);
		rtcm1021.setComputationIndicator(computationIndicator);
		rtcm1021.setHeightIndicator(heightIndicator);
		// Origin latitude and longitude are kept as raw signed integers. Unlike parse1005, no
		// scaling is applied here, and the same holds for every other field of this bean.
		rtcm1021.setLatitudeOfOrigin(latitudeOfOrigin);
		rtcm1021.setLongitudeOfOrigin(longitudeOfOrigin);
		rtcm1021.setNsExtension(NSExtension);
		rtcm1021.setEwExtension(EWExtension);
		rtcm1021.setTx(translationInXDirection);
		rtcm1021.setTy(translationInYDirection);
		rtcm1021.setTz(translationInZDirection);
		// The rotations use the full 32 bits and are read signed, so an int holds them without
		// loss.
		rtcm1021.setRx(rotationAroundTheXAxis);
		rtcm1021.setRy(rotationAroundTheYAxis);
		rtcm1021.setRz(rotationAroundTheZAxis);
		rtcm1021.setScale(scaleCorrection);
		// The ellipsoid semi-axes are read unsigned at 24 and 25 bits, which an int holds without
		// reaching its sign bit.
		rtcm1021.setSourceA(semiMajorAxisOfSourceSystemEllipsoid);
		rtcm1021.setSourceB(semiMinorAxisOfSourceSystemEllipsoid);
		rtcm1021.setTargetA(semiMajorAxisOfTargetSystemEllipsoid);
		rtcm1021.setTargetB(semiMinorAxisOfTargetSystemEllipsoid);
		rtcm1021.setHorizontalQualityIndicator(horizontalQualityIndicator);
		rtcm1021.setVerticalQualityIndicator(verticalQualityIndicator);

		// The bean is delivered only after every field has been read. If a read throws, the
		// listener gets the exception through parseRTCM and never sees a partly filled bean.
		if (mRTCMParserListener != null) {
			mRTCMParserListener.onRTCM1021(rtcm1021);
		}
	}

	/**
	 * 解析 Message-1022-Molodensky-Badekas
	 */
	public void parse1022(byte[] data) {
		// 消息编号（12）
		int messageNumber = BitUtil.bitToIntUnsigned(data, 0, 12);

		// 源坐标系统名称计数器（5）
		int sourceNameCounter = BitUtil.bitToIntUnsigned(data, 12, 5);

		// 源坐标系统名称
		String sourceName = new String(RtkUtil.bitToBytes(RtkUtil.getBit(data, 17, sourceNameCounter * 8)));

		// 目标坐标系统名称计数器（5）
		int targetNameCounter = BitUtil.bitToIntUnsigned(data, 17 + sourceNameCounter * 8, 5);

		// 目标坐标系统名称
		String targetName = new String(RtkUtil.bitToBytes(RtkUtil.getBit(data, 22 + sourceNameCounter * 8, targetNameCounter * 8)));

		// 系统标识号（8）
		int systemIdentificationNumber = BitUtil.bitToIntUnsigned(data, 22 + sourceNameCounter * 8 + targetNameCounter * 8, 8);

		// 变化信息类型标识符（10）
		String utilizedTransformationMessageIndicator = RtkUtil.getBit(data, 30 + sourceNameCounter * 8 + targetNameCounter * 8, 10);

		// 板块号（5）
		int plateNumber = BitUtil.bitToIntUnsigned(data, 40 + sourceNameCounter * 8 + targetNameCounter * 8, 5);

		// 计算指标（4）
		int computationIndicator = BitUtil.bitToIntUnsigned(data, 45 + sourceNameCounter * 8 + targetNameCounter * 8, 4);

		// 高度指标（2）
		int heightIndicator = BitUtil.bitToIntUnsigned(data, 49 + sourceNameCounter * 8 + targetNameCounter * 8, 2);

		// 原点纬度（19）
		int latitudeOfOrigin = BitUtil.bitToIntSigned(data, 51 + sourceNameCounter * 8 + targetNameCounter * 8, 19);

		// 原点经度（20）
		int longitudeOfOrigin = BitUtil.bitToIntSigned(data, 70 + sourceNameCounter * 8 + targetNameCounter * 8, 20);

		// 北向扩展（14）
		int NSExtension = BitUtil.bitToIntUnsigned(data, 90 + sourceNameCounter * 8 + targetNameCounter * 8, 14);

		// 东向扩展（14）
		int EWExtension = BitUtil.bitToIntUnsigned(data, 104 + sourceNameCounter * 8 + targetNameCounter * 8, 14);

		// X轴平移（23）
		int translationInXDirection = BitUtil.bitToIntSigned(data, 118 + sourceNameCounter * 8 + targetNameCounter * 8, 23);

		// Y轴平移（23）
		int translationInYDirection = BitUtil.bitToIntSigned(data, 141 + sourceNameCounter * 8 + targetNameCounter * 8, 23);

		// Z轴平移（23）
		int translationInZDirection = BitUtil.bitToIntSigned(data, 164 + sourceNameCounter * 8 + targetNameCounter * 8, 23);

		// 绕X轴旋转（32）
		int rotationAroundTheXAxis = BitUtil.bitToIntSigned(data, 187 + sourceNameCounter * 8 + targetNameCounter * 8, 32);

		// 绕Y轴旋转（32）
		int rotationAroundTheYAxis = BitUtil.bitToIntSigned(data, 219 + sourceNameCounter * 8 + targetNameCounter * 8, 32);

		// 绕Z轴旋转（32）
		int rotationAroundTheZAxis = BitUtil.bitToIntSigned(data, 251 + sourceNameCounter * 8 + targetNameCounter * 8, 32);

		// 尺度修正（25）
		int scaleCorrection = BitUtil.bitToIntSigned(data, 283 + sourceNameCounter * 8 + targetNameCounter * 8, 25);

		// MB的旋转点的X坐标（35）
		long xCoordinateForMBRotationPoint = BitUtil.bitToLongSigned(data, 308 + sourceNameCounter * 8 + targetNameCounter * 8, 35);

		// MB的旋转点的Y坐标（35）
		long yCoordinateForMBRotationPoint = BitUtil.bitToLongSigned(data, 343 + sourceNameCounter * 8 + targetNameCounter * 8, 35);

		// MB的旋转点的Z坐标（35）
		long zCoordinateForMBRotationPoint = BitUtil.bitToLongSigned(data, 378 + sourceNameCounter * 8 + targetNameCounter * 8, 35);

		// 源坐标系统参考椭球长半轴（24）
		int semiMajorAxisOfSourceSystemEllipsoid = BitUtil.bitToIntUnsigned(data, 413 + sourceNameCounter * 8 + targetNameCounter * 8, 24);

		// 源坐标系统参考椭球短半轴（25）
		int semiMinorAxisOfSourceSystemEllipsoid = BitUtil.bitToIntUnsigned(data, 437 + sourceNameCounter * 8 + targetNameCounter * 8, 25);

		// 目标坐标系统参考椭球长半轴（24）
		int semiMajorAxisOfTargetSystemEllipsoid = BitUtil.bitToIntUnsigned(data, 462 + sourceNameCounter * 8 + targetNameCounter * 8, 24);

		// 目标坐标系统参考椭球短半轴（25）
		int semiMinorAxisOfTargetSystemEllipsoid = BitUtil.bitToIntUnsigned(data, 486 + sourceNameCounter * 8 + targetNameCounter * 8, 25);

		// 水平质量指标（3）
		int horizontalQualityIndicator = BitUtil.bitToIntUnsigned(data, 511 + sourceNameCounter * 8 + targetNameCounter * 8, 3);

		// 垂直质量指标（3）
		int verticalQualityIndicator = BitUtil.bitToIntUnsigned(data, 514 + sourceNameCounter * 8 + targetNameCounter * 8, 3);

		// The layout matches parse1021 up to the scale correction. Three 35-bit signed
		// rotation-point coordinates then follow at bits 308, 343 and 378 (plus the name shift),
		// which puts the ellipsoid and quality fields 105 bits later than in 1021. The source
		// semi-major axis, for example, moves from 308 to 413.
		RTCM1022 rtcm1022 = new RTCM1022();
		rtcm1022.setMessageNumber(messageNumber);
		rtcm1022.setSourceNameCounter(sourceNameCounter);
		rtcm1022.setSourceName(sourceName);
		rtcm1022.setTargetNameCounter(targetNameCounter);
		rtcm1022.setTargetName(targetName);
		rtcm1022.setSystemIdentificationNumber(systemIdentificationNumber);
		rtcm1022.setUtilizedTransformationMessageIndicator(utilizedTransformationMessageIndicator);
		rtcm1022.setPlateNumber(plateNumber);
		rtcm1022.setComputationIndicator(computationIndicator);
		rtcm1022.setHeightIndicator(heightIndicator);
		rtcm1022.setLatitudeOfOrigin(latitudeOfOrigin);
		rtcm1022.setLongitudeOfOrigin(longitudeOfOrigin);
		rtcm1022.setNsExtension(NSExtension);
		rtcm1022.setEwExtension(EWExtension);
		rtcm1022.setTx(translationInXDirection);
		rtcm1022.setTy(translationInYDirection);
		rtcm1022.setTz(translationInZDirection);
		rtcm1022.setRx(rotationAroundTheXAxis);
		rtcm1022.setRy(rotationAroundTheYAxis);
		rtcm1022.setRz(rotationAroundTheZAxis);
		rtcm1022.setScale(scaleCorrection);
		// The 35-bit signed rotation-point values exceed an int, so they are read and stored as
		// long.
		rtcm1022.setPx(xCoordinateForMBRotationPoint);
		rtcm1022.setPy(yCoordinateForMBRotationPoint);
		rtcm1022.setPz(zCoordinateForMBRotationPoint);
		rtcm1022.setSourceA(semiMajorAxisOfSourceSystemEllipsoid);
		rtcm1022.setSourceB(semiMinorAxisOfSourceSystemEllipsoid);
		rtcm1022.setTargetA(semiMajorAxisOfTargetSystemEllipsoid);
		rtcm1022.setTargetB(semiMinorAxisOfTargetSystemEllipsoid);
		rtcm1022.setHorizontalQualityIndicator(horizontalQualityIndicator);
		rtcm1022.setVerticalQualityIndicator(verticalQualityIndicator);

		if (mRTCMParserListener != null) {
			mRTCMParserListener.onRTCM1022(rtcm1022);
		}
	}

	/**
	 * 解析 Message-1023-Residuals-Ellipsoidal Grid Representation
	 */
	public void parse1023(byte[] data) {
		// 消息编号（12）
		int messageNumber = BitUtil.bitToIntUnsigned(data, 0, 12);

		// 系统标识号（8）
		int systemIdentificationNumber = BitUtil.bitToIntUnsigned(data, 12, 8);

		// 水平移动指标（1）
		int horizontalShiftIndicator = BitUtil.bitToIntUnsigned(data, 20, 1);

		// 垂直移动指标（1）
		int verticalShiftIndicator = BitUtil.bitToIntUnsigned(data, 21, 1);

		// 网格原点的纬度（21）
		int latitudeOfOriginOfGrids = BitUtil.bitToIntSigned(data, 22, 21);

		// 网格原点的经度（22）
		int longitudeOfOriginOfGrids = BitUtil.bitToIntSigned(data, 43, 22);

		// 北向网格面积扩展（12）
		int NSGridAreaExtension = BitUtil.bitToIntUnsigned(data, 65, 12);

		// 东向网格面积扩展（12）
		int EWGridAreaExtension = BitUtil.bitToIntUnsigned(data, 77, 12);

		// 平均纬度偏移（8）
		int meanLatitudeOffset = BitUtil.bitToIntSigned(data, 89, 8);

		// 平均经度偏移（8）
		int meanLongitudeOffset = BitUtil.bitToIntSigned(data, 97, 8);

		// 平均高程偏移（15）
		int meanHeightOffset = BitUtil.bitToIntSigned(data, 105, 15);

		// 纬度改正
		int latitudeResidual1 = BitUtil.bitToIntSigned(data, 120, 9);
		// 经度改正
		int longitudeResidual1 = BitUtil.bitToIntSigned(data, 129, 9);
		// 高程改正
		int heightResidual1 = BitUtil.bitToIntSigned(data, 138, 9);

		// Each triple holds latitude, longitude and height in that order, and each triple starts
		// 27 bits after the one before.
		int latitudeResidual2 = BitUtil.bitToIntSigned(data, 147, 9);
		int longitudeResidual2 = BitUtil.bitToIntSigned(data, 156, 9);
		int heightResidual2 = BitUtil.bitToIntSigned(data, 165, 9);

		int latitudeResidual3 = BitUtil.bitToIntSigned(data, 174, 9);
		int longitudeResidual3 = BitUtil.bitToIntSigned(data, 183, 9);
		int heightResidual3 = BitUtil.bitToIntSigned(data, 192, 9);

		int latitudeResidual4 = BitUtil.bitToIntSigned(data, 201, 9);
		int longitudeResidual4 = BitUtil.bitToIntSigned(data, 210, 9);
		int heightResidual4 = BitUtil.bitToIntSigned(data, 219, 9);

		int latitudeResidual5 = BitUtil.bitToIntSigned(data, 228, 9);
		int longitudeResidual5 = BitUtil.bitToIntSigned(data, 237, 9);
		int heightResidual5 = BitUtil.bitToIntSigned(data, 246, 9);

		int latitudeResidual6 = BitUtil.bitToIntSigned(data, 255, 9);
		int longitudeResidual6 = BitUtil.bitToIntSigned(data, 264, 9);
		int heightResidual6 = BitUtil.bitToIntSigned(data, 273, 9);

		int latitudeResidual7 = BitUtil.bitToIntSigned(data, 282, 9);
		int longitudeResidual7 = BitUtil.bitToIntSigned(data, 291, 9);
		int heightResidual7 = BitUtil.bitToIntSigned(data, 300, 9);

		int latitudeResidual8 = BitUtil.bitToIntSigned(data, 309, 9);
		int longitudeResidual8 = BitUtil.bitToIntSigned(data, 318, 9);
		int heightResidual8 = BitUtil.bitToIntSigned(data, 327, 9);

		int latitudeResidual9 = BitUtil.bitToIntSigned(data, 336, 9);
		int longitudeResidual9 = BitUtil.bitToIntSigned(data, 345, 9);
		int heightResidual9 = BitUtil.bitToIntSigned(data, 354, 9);

		int latitudeResidual10 = BitUtil.bitToIntSigned(data, 363, 9);
		int longitudeResidual10 = BitUtil.bitToIntSigned(data, 372, 9);
		int heightResidual10 = BitUtil.bitToIntSigned(data, 381, 9);

		int latitudeResidual11 = BitUtil.bitToIntSigned(data, 390, 9);
		int longitudeResidual11 = BitUtil.bitToIntSigned(data, 399, 9);
		int heightResidual11 = BitUtil.bitToIntSigned(data, 408, 9);

		int latitudeResidual12 = BitUtil.bitToIntSigned(data, 417, 9);
		int longitudeResidual12 = BitUtil.bitToIntSigned(data, 426, 9);
		int heightResidual12 = BitUtil.bitToIntSigned(data, 435, 9);

		int latitudeResidual13 = BitUtil.bitToIntSigned(data, 444, 9);
		int longitudeResidual13 = BitUtil.bitToIntSigned(data, 453, 9);
		int heightResidual13 = BitUtil.bitToIntSigned(data, 462, 9);

		int latitudeResidual14 = BitUtil.bitToIntSigned(data, 471, 9);
		int longitudeResidual14 = BitUtil.bitToIntSigned(data, 480, 9);
		int heightResidual14 = BitUtil.bitToIntSigned(data, 489, 9);

		int latitudeResidual15 = BitUtil.bitToIntSigned(data, 498, 9);
		int longitudeResidual15 = BitUtil.bitToIntSigned(data, 507, 9);
		int heightResidual15 = BitUtil.bitToIntSigned(data, 516, 9);

		int latitudeResidual16 = BitUtil.bitToIntSigned(data, 525, 9);
		int longitudeResidual16 = BitUtil.bitToIntSigned(data, 534, 9);
		int heightResidual16 = BitUtil.bitToIntSigned(data, 543, 9);

		// 水平内插方法指标（2）
		int horizontalInterpolationMethodIndicator = BitUtil.bitToIntUnsigned(data, 552, 2);

		// 垂直内插方法指标（2）
		int verticalInterpolationMethodIndicator = BitUtil.bitToIntUnsigned(data, 554, 2);

		// 水平网格质量指标（3）
		int horizontalGridQualityIndicator = BitUtil.bitToIntUnsigned(data, 556, 3);

		// 垂直网格质量指标（3）
		int verticalGridQualityIndicator = BitUtil.bitToIntUnsigned(data, 559, 3);

		// 修正儒略日（16）
		int modifiedJulianDayNumber = BitUtil.bitToIntUnsigned(data, 562, 16);

		// There are no names, so every offset is fixed. The 16 residual triples start at bit 120
		// and take 27 bits each (three 9-bit signed values), so triple k, counting from 1, begins
		// at 120 + 27 * (k - 1). Triple 16 starts at 525, and the fields after the triples start
		// at 120 + 16 * 27 = 552.
		RTCM1023 rtcm1023 = new RTCM1023();
		rtcm1023.setMessageNumber(messageNumber);
		rtcm1023.setSystemIdentificationNumber(systemIdentificationNumber);
		rtcm1023.setHorizontalShiftIndicator(horizontalShiftIndicator);
		rtcm1023.setVerticalShiftIndicator(verticalShiftIndicator);
		rtcm1023.setLatitudeOfOriginOfGrids(latitudeOfOriginOfGrids);
		rtcm1023.setLongitudeOfOriginOfGrids(longitudeOfOriginOfGrids);
		rtcm1023.setNSGridAreaExtension(NSGridAreaExtension);
		rtcm1023.setEWGridAreaExtension(EWGridAreaExtension);
		rtcm1023.setMeanLatitudeOffset(meanLatitudeOffset);
		rtcm1023.setMeanLongitudeOffset(meanLongitudeOffset);
		rtcm1023.setMeanHeightOffset(meanHeightOffset);

		// Row k - 1 of the residual array takes triple k, with column 0 for latitude, 1 for
		// longitude and 2 for height. The array is written through the getter, not set, so the
		// bean must already hold one with at least 16 rows of 3.
		rtcm1023.getResidualArray()[0][0] = latitudeResidual1;
		rtcm1023.getResidualArray()[0][1] = longitudeResidual1;
		rtcm1023.getResidualArray()[0][2] = heightResidual1;
		rtcm1023.getResidualArray()[1][0] = latitudeResidual2;
		rtcm1023.getResidualArray()[1][1] = longitudeResidual2;
		rtcm1023.getResidualArray()[1][2] = heightResidual2;
		rtcm1023.getResidualArray()[2][0] = latitudeResidual3;
		rtcm1023.getResidualArray()[2][1] = longitudeResidual3;
		rtcm1023.getResidualArray()[2][2] = heightResidual3;
		rtcm1023.getResidualArray()[3][0] = latitudeResidual4;
		rtcm1023.getResidualArray()[3][1] = longitudeResidual4;
		rtcm1023.getResidualArray()[3][2] = heightResidual4;
		rtcm1023.getResidualArray()[4][0] = latitudeResidual5;
		rtcm1023.getResidualArray()[4][1] = longitudeResidual5;
		rtcm1023.getResidualArray()[4][2] = heightResidual5;
		rtcm1023.getResidualArray()[5][0] = latitudeResidual6;
		rtcm1023.getResidualArray()[5][1] = longitudeResidual6;
		rtcm1023.getResidualArray()[5][2] = heightResidual6;
		rtcm1023.getResidualArray()[6][0] = latitudeResidual7;
		rtcm1023.getResidualArray()[6][1] = longitudeResidual7;
		rtcm1023.getResidualArray()[6][2] = heightResidual7;
		rtcm1023.getResidualArray()[7][0] = latitudeResidual8;
		rtcm1023.getResidualArray()[7][1] = longitudeResidual8;
		rtcm1023.getResidualArray()[7][2] = heightResidual8;
		rtcm1023.getResidualArray()[8][0] = latitudeResidual9;
		rtcm1023.getResidualArray()[8][1] = longitudeResidual9;
		rtcm1023.getResidualArray()[8][2] = heightResidual9;
		rtcm1023.getResidualArray()[9][0] = latitudeResidual10;
		rtcm1023.getResidualArray()[9][1] = longitudeResidual10;
		rtcm1023.getResidualArray()[9][2] = heightResidual10;
		rtcm1023.getResidualArray()[10][0] = latitudeResidual11;
		rtcm1023.getResidualArray()[10][1] = longitudeResidual11;
		rtcm1023.getResidualArray()[10][2] = heightResidual11;
		rtcm1023.getResidualArray()[11][0] = latitudeResidual12;
		rtcm1023.getResidualArray()[11][1] = longitudeResidual12;
		rtcm1023.getResidualArray()[11][2] = heightResidual12;
		rtcm1023.getResidualArray()[12][0] = latitudeResidual13;
		rtcm1023.getResidualArray()[12][1] = longitudeResidual13;
		rtcm1023.getResidualArray()[12][2] = heightResidual13;
		rtcm1023.getResidualArray()[13][0] = latitudeResidual14;
		rtcm1023.getResidualArray()[13][1] = longitudeResidual14;
		rtcm1023.getResidualArray()[13][2] = heightResidual14;
		rtcm1023.getResidualArray()[14][0] = latitudeResidual15;
		rtcm1023.getResidualArray()[14][1] = longitudeResidual15;
		rtcm1023.getResidualArray()[14][2] = heightResidual15;
		rtcm1023.getResidualArray()[15][0] = latitudeResidual16;
		rtcm1023.getResidualArray()[15][1] = longitudeResidual16;
		rtcm1023.getResidualArray()[15][2] = heightResidual16;

		rtcm1023.setHorizontalInterpolationMethodIndicator(horizontalInterpolationMethodIndicator);
		rtcm1023.setVerticalInterpolationMethodIndicator(verticalInterpolationMethodIndicator);
		rtcm1023.setHorizontalGridQualityIndicator(horizontalGridQualityIndicator);
		rtcm1023.setVerticalGridQualityIndicator(verticalGridQualityIndicator);
		// The modified Julian day number is the last field, 16 unsigned bits at 562, so the fields
		// read end at bit 578, inside byte 73 of the payload.
		rtcm1023.setModifiedJulianDayNumber(modifiedJulianDayNumber);

		// Delivered only after the whole grid has been filled in.
		if (mRTCMParserListener != null) {
			mRTCMParserListener.onRTCM1023(rtcm1023);
		}
	}

	/**
	 * 解析 Message-1024-Residuals-Plane Grid Representation
	 */
	public void parse1024(byte[] data) {
		// 消息编号（12）
		int messageNumber = BitUtil.bitToIntUnsigned(data, 0, 12);

		// 系统标识号（8）
		int systemIdentificationNumber = BitUtil.bitToIntUnsigned(data, 12, 8);

		// 水平移动指标（1）
		int horizontalShiftIndicator = BitUtil.bitToIntUnsigned(data, 20, 1);

		// 垂直移动指标（1）
		int verticalShiftIndicator = BitUtil.bitToIntUnsigned(data, 21, 1);

		// 网格原点的北向坐标（25）
		int northingOfOrigin = BitUtil.bitToIntSigned(data, 22, 25);

		// 网格原点的东向坐标（26）
		int eastingOfOrigin = BitUtil.bitToIntUnsigned(data, 47, 26);

		// 北向网格面积扩展（12）
		int NSGridAreaExtension = BitUtil.bitToIntUnsigned(data, 73, 12);

		// 东向网格面积扩展（12）
		int EWGridAreaExtension = BitUtil.bitToIntUnsigned(data, 85, 12);

		// 平均北向偏移（10）
		int meanLocalNorthingOffset = BitUtil.bitToIntSigned(data, 97, 10);

		// 平均东向偏移（10）
		int meanLocalEastingOffset = BitUtil.bitToIntSigned(data, 107, 10);

		// 平均高程偏移（15）
		int meanLocalHeightOffset = BitUtil.bitToIntSigned(data, 117, 15);

		// 北向改正1
		int localNorthingResidual1 = BitUtil.bitToIntSigned(data, 132, 9);
		// 东向改正1
		int localEastingResidual1 = BitUtil.bitToIntSigned(data, 141, 9);
		// 高程改正1
		int localHeightResidual1 = BitUtil.bitToIntSigned(data, 150, 9);

		// Triples here start at 132, twelve bits later than in parse1023. The plane-grid origin
		// takes 25 + 26 = 51 bits against 21 + 22 = 43, and the two mean horizontal offsets take
		// 10 bits each instead of 8. Together these add 8 + 4 = 12 bits.
		int localNorthingResidual2 = BitUtil.bitToIntSigned(data, 159, 9);
		int localEastingResidual2 = BitUtil.bitToIntSigned(data, 168, 9);
		int localHeightResidual2 = BitUtil.bitToIntSigned(data, 177, 9);

		int localNorthingResidual3 = BitUtil.bitToIntSigned(data, 186, 9);
		int localEastingResidual3 = BitUtil.bitToIntSigned(data, 195, 9);
		int localHeightResidual3 = BitUtil.bitToIntSigned(data, 204, 9);

		int localNorthingResidual4 = BitUtil.bitToIntSigned(data, 213, 9);
		int localEastingResidual4 = BitUtil.bitToIntSigned(data, 222, 9);
		int localHeightResidual4 = BitUtil.bitToIntSigned(data, 231, 9);

		int localNorthingResidual5 = BitUtil.bitToIntSigned(data, 240, 9);
		int localEastingResidual5 = BitUtil.bitToIntSigned(data, 249, 9);
		int localHeightResidual5 = BitUtil.bitToIntSigned(data, 258, 9);

		int localNorthingResidual6 = BitUtil.bitToIntSigned(data, 267, 9);
		int localEastingResidual6 = BitUtil.bitToIntSigned(data, 276, 9);
		int localHeightResidual6 = BitUtil.bitToIntSigned(data, 285, 9);

		int localNorthingResidual7 = BitUtil.bitToIntSigned(data, 294, 9);
		int localEastingResidual7 = BitUtil.bitToIntSigned(data, 303, 9);
		int localHeightResidual7 = BitUtil.bitToIntSigned(data, 312, 9);

		int localNorthingResidual8 = BitUtil.bitToIntSigned(data, 321, 9);
		int localEastingResidual8 = BitUtil.bitToIntSigned(data, 330, 9);
		int localHeightResidual8 = BitUtil.bitToIntSigned(data, 339, 9);

		int localNorthingResidual9 = BitUtil.bitToIntSigned(data, 348, 9);
		int localEastingResidual9 = BitUtil.bitToIntSigned(data, 357, 9);
		int localHeightResidual9 = BitUtil.bitToIntSigned(data, 366, 9);

		int localNorthingResidual10 = BitUtil.bitToIntSigned(data, 375, 9);
		int localEastingResidual10 = BitUtil.bitToIntSigned(data, 384, 9);
		int localHeightResidual10 = BitUtil.bitToIntSigned(data, 393, 9);

		int localNorthingResidual11 = BitUtil.bitToIntSigned(data, 402, 9);
		int localEastingResidual11 = BitUtil.bitToIntSigned(data, 411, 9);
		int localHeightResidual11 = BitUtil.bitToIntSigned(data, 420, 9);

		int localNorthingResidual12 = BitUtil.bitToIntSigned(data, 429, 9);
		int localEastingResidual12 = BitUtil.bitToIntSigned(data, 438, 9);
		int localHeightResidual12 = BitUtil.bitToIntSigned(data, 447, 9);

		int localNorthingResidual13 = BitUtil.bitToIntSigned(data, 456, 9);
		int localEastingResidual13 = BitUtil.bitToIntSigned(data, 465, 9);
		int localHeightResidual13 = BitUtil.bitToIntSigned(data, 474, 9);

		int localNorthingResidual14 = BitUtil.bitToIntSigned(data, 483, 9);
		int localEastingResidual14 = BitUtil.bitToIntSigned(data, 492, 9);
		int localHeightResidual14 = BitUtil.bitToIntSigned(data, 501, 9);

		int localNorthingResidual15 = BitUtil.bitToIntSigned(data, 510, 9);
		int localEastingResidual15 = BitUtil.bitToIntSigned(data, 519, 9);
		int localHeightResidual15 = BitUtil.bitToIntSigned(data, 528, 9);

		int localNorthingResidual16 = BitUtil.bitToIntSigned(data, 537, 9);
		int localEastingResidual16 = BitUtil.bitToIntSigned(data, 546, 9);
		int localHeightResidual16 = BitUtil.bitToIntSigned(data, 555, 9);

		// 水平内插方法指标（2）
		int horizontalInterpolationMethodIndicator = BitUtil.bitToIntUnsigned(data, 564, 2);

		// 垂直内插方法指标（2）
		int verticalInterpolationMethodIndicator = BitUtil.bitToIntUnsigned(data, 566, 2);

		// 水平网格质量指标（3）
		int horizontalGridQualityIndicator = BitUtil.bitToIntUnsigned(data, 568, 3);

		// 垂直网格质量指标（3）
		int verticalGridQualityIndicator = BitUtil.bitToIntUnsigned(data, 571, 3);

		// 修正儒略日（16）
		int modifiedJulianDayNumber = BitUtil.bitToIntUnsigned(data, 574, 16);

		// The easting of origin is read as 26 unsigned bits while the northing is 25 signed bits,
		// so this decoder never yields a negative easting.
		RTCM1024 rtcm1024 = new RTCM1024();
		rtcm1024.setMessageNumber(messageNumber);
		rtcm1024.setSystemIdentificationNumber(systemIdentificationNumber);
		rtcm1024.setHorizontalShiftIndicator(horizontalShiftIndicator);
		rtcm1024.setVerticalShiftIndicator(verticalShiftIndicator);
		rtcm1024.setNorthingOfOrigin(northingOfOrigin);
		rtcm1024.setEastingOfOrigin(eastingOfOrigin);
		rtcm1024.setNSGridAreaExtension(NSGridAreaExtension);
		rtcm1024.setEWGridAreaExtension(EWGridAreaExtension);
		rtcm1024.setMeanLocalNorthingOffset(meanLocalNorthingOffset);
		rtcm1024.setMeanLocalEastingOffset(meanLocalEastingOffset);
		rtcm1024.setMeanLocalHeightOffset(meanLocalHeightOffset);

		// Rows hold northing, easting and height in columns 0 to 2. Triple k, counting from 1,
		// starts at 132 + 27 * (k - 1), so triple 16 starts at 537 and the interpolation
		// indicators at 132 + 432 = 564.
		rtcm1024.getResidualArray()[0][0] = localNorthingResidual1;
		rtcm1024.getResidualArray()[0][1] = localEastingResidual1;
		rtcm1024.getResidualArray()[0][2] = localHeightResidual1;
		rtcm1024.getResidualArray()[1][0] = localNorthingResidual2;
		rtcm1024.getResidualArray()[1][1] = localEastingResidual2;
		rtcm1024.getResidualArray()[1][2] = localHeightResidual2;
		rtcm1024.getResidualArray()[2][0] = localNorthingResidual3;
		rtcm1024.getResidualArray()[2][1] = localEastingResidual3;
		rtcm1024.getResidualArray()[2][2] = localHeightResidual3;
		rtcm1024.getResidualArray()[3][0] = localNorthingResidual4;
		rtcm1024.getResidualArray()[3][1] = localEastingResidual4;
		rtcm1024.getResidualArray()[3][2] = localHeightResidual4;
		rtcm1024.getResidualArray()[4][0] = localNorthingResidual5;
		rtcm1024.getResidualArray()[4][1] = localEastingResidual5;
		rtcm1024.getResidualArray()[4][2] = localHeightResidual5;
		rtcm1024.getResidualArray()[5][0] = localNorthingResidual6;
		rtcm1024.getResidualArray()[5][1] = localEastingResidual6;
		rtcm1024.getResidualArray()[5][2] = localHeightResidual6;
		rtcm1024.getResidualArray()[6][0] = localNorthingResidual7;
		rtcm1024.getResidualArray()[6][1] = localEastingResidual7;
		rtcm1024.getResidualArray()[6][2] = localHeightResidual7;
		rtcm1024.getResidualArray()[7][0] = localNorthingResidual8;
		rtcm1024.getResidualArray()[7][1] = localEastingResidual8;
		rtcm1024.getResidualArray()[7][2] = localHeightResidual8;
		rtcm1024.getResidualArray()[8][0] = localNorthingResidual9;
		rtcm1024.getResidualArray()[8][1] = localEastingResidual9;
		rtcm1024.getResidualArray()[8][2] = localHeightResidual9;
		rtcm1024.getResidualArray()[9][0] = localNorthingResidual10;
		rtcm1024.getResidualArray()[9][1] = localEastingResidual10;
		rtcm1024.getResidualArray()[9][2] = localHeightResidual10;
		rtcm1024.getResidualArray()[10][0] = localNorthingResidual11;
		rtcm1024.getResidualArray()[10][1] = localEastingResidual11;
		rtcm1024.getResidualArray()[10][2] = localHeightResidual11;
		rtcm1024.getResidualArray()[11][0] = localNorthingResidual12;
		rtcm1024.getResidualArray()[11][1] = localEastingResidual12;
		rtcm1024.getResidualArray()[11][2] = localHeightResidual12;
		rtcm1024.getResidualArray()[12][0] = localNorthingResidual13;
		rtcm1024.getResidualArray()[12][1] = localEastingResidual13;
		rtcm1024.getResidualArray()[12][2] = localHeightResidual13;
		rtcm1024.getResidualArray()[13][0] = localNorthingResidual14;
		rtcm1024.getResidualArray()[13][1] = localEastingResidual14;
		rtcm1024.getResidualArray()[13][2] = localHeightResidual14;
		rtcm1024.getResidualArray()[14][0] = localNorthingResidual15;
		rtcm1024.getResidualArray()[14][1] = localEastingResidual15;
		rtcm1024.getResidualArray()[14][2] = localHeightResidual15;
		rtcm1024.getResidualArray()[15][0] = localNorthingResidual16;
		rtcm1024.getResidualArray()[15][1] = localEastingResidual16;
		rtcm1024.getResidualArray()[15][2] = localHeightResidual16;

		rtcm1024.setHorizontalInterpolationMethodIndicator(horizontalInterpolationMethodIndicator);
		rtcm1024.setVerticalInterpolationMethodIndicator(verticalInterpolationMethodIndicator);
		rtcm1024.setHorizontalGridQualityIndicator(horizontalGridQualityIndicator);
		rtcm1024.setVerticalGridQualityIndicator(verticalGridQualityIndicator);
		// The fields read end at bit 590, twelve bits later than in the parse1023 layout.
		rtcm1024.setModifiedJulianDayNumber(modifiedJulianDayNumber);

		if (mRTCMParserListener != null) {
			mRTCMParserListener.onRTCM1024(rtcm1024);
		}
	}

	/**
	 * 解析 Message-1025-Projection Parameters
	 */
	public void parse1025(byte[] data) {
		// 消息编号（12）
		int messageNumber = BitUtil.bitToIntUnsigned(data, 0, 12);

		// 系统标识号（8）
		int systemIdentificationNumber = BitUtil.bitToIntUnsigned(data, 12, 8);

		// 投影类型（6）
		int projectionType = BitUtil.bitToIntUnsigned(data, 20, 6);

		// 自然原点纬度（34）
		long latitudeOfNaturalOrigin = BitUtil.bitToLongSigned(data, 26, 34);

		// 自然原点经度（35）
		long longitudeOfNaturalOrigin = BitUtil.bitToLongSigned(data, 60, 35);

		// 自然原点尺度系数（30）
		int scaleFactorAtNaturalOrigin = BitUtil.bitToIntUnsigned(data, 95, 30);

		// 自然原点东向偏移量（36）
		long falseEasting = BitUtil.bitToLongUnsigned(data, 125, 36);

		// 自然原点北向偏移量（35）
		long falseNorthing = BitUtil.bitToLongSigned(data, 161, 35);

		// Every offset is fixed, and each field starts where the one before ends: 26 + 34 = 60, 60
		// + 35 = 95, 95 + 30 = 125, 125 + 36 = 161, and the false northing ends at bit 196. Fields
		// wider than 31 bits go into long, while the 30-bit unsigned scale factor fits an int. The
		// false easting is read unsigned and the false northing signed.
		RTCM1025 rtcm1025 = new RTCM1025();
		rtcm1025.setMessageNumber(messageNumber);
		rtcm1025.setSystemIdentificationNumber(systemIdentificationNumber);
		rtcm1025.setProjectionType(projectionType);
		rtcm1025.setLatitudeOfNaturalOrigin(latitudeOfNaturalOrigin);
		rtcm1025.setLongitudeOfNaturalOrigin(longitudeOfNaturalOrigin);
		rtcm1025.setScaleFactorAtNaturalOrigin(scaleFactorAtNaturalOrigin);
		rtcm1025.setFalseEasting(falseEasting);
		rtcm1025.setFalseNorthing(falseNorthing);

		if (mRTCMParserListener != null) {
			mRTCMParserListener.onRTCM1025(rtcm1025);
		}
	}

	/**
	 * 解析 Message-1026-Projection (LCC2SP)
	 */
	public void parse1026(byte[] data) {
		// 消息编号（12）
		int messageNumber = BitUtil.bitToIntUnsigned(data, 0, 12);

		// 系统标识号（8）
		int systemIdentificationNumber = BitUtil.bitToIntUnsigned(data, 12, 8);

		// 投影类型（6）
		int projectionType = BitUtil.bitToIntUnsigned(data, 20, 6);

		// 伪原点纬度（34）
		long latitudeOfFalseOrigin = BitUtil.bitToLongSigned(data, 26, 34);

		// 伪原点经度（35）
		long longitudeOfFalseOrigin = BitUtil.bitToLongSigned(data, 60, 35);

		// 第一标准纬度（34）
		long latitudeOfStandardParallelNo1 = BitUtil.bitToLongSigned(data, 95, 34);

		// 第二标准纬度（34）
		long latitudeOfStandardParallelNo2 = BitUtil.bitToLongSigned(data, 129, 34);

		// 伪原点东向偏移量（36）
		long eastingOfFalseOrigin = BitUtil.bitToLongUnsigned(data, 163, 36);

		// 伪原点北向偏移量（35）
		long northingOfFalseOrigin = BitUtil.bitToLongSigned(data, 199, 35);

		// The header and false-origin fields match parse1025. Two 34-bit signed standard parallels
		// then follow at bits 95 and 129, which push the false-origin easting and northing to 163
		// and 199. The payload is read up to bit 234.
		RTCM1026 rtcm1026 = new RTCM1026();
		rtcm1026.setMessageNumber(messageNumber);
		rtcm1026.setSystemIdentificationNumber(systemIdentificationNumber);
		rtcm1026.setProjectionType(projectionType);
		rtcm1026.setLatitudeOfFalseOrigin(latitudeOfFalseOrigin);
		rtcm1026.setLongitudeOfFalseOrigin(longitudeOfFalseOrigin);
		rtcm1026.setLatitudeOfStandardParallelNo1(latitudeOfStandardParallelNo1);
		rtcm1026.setLatitudeOfStandardParallelNo2(latitudeOfStandardParallelNo2);
		rtcm1026.setEastingOfFalseOrigin(eastingOfFalseOrigin);
		rtcm1026.setNorthingOfFalseOrigin(northingOfFalseOrigin);

		if (mRTCMParserListener != null) {
			mRTCMParserListener.onRTCM1026(rtcm1026);
		}
	}

	/**
	 * 解析 Message-1027-Projection (Types, HOM)
	 */
	public void parse1027(byte[] data) {
		// 消息编号（12）
		int messageNumber = BitUtil.bitToIntUnsigned(data, 0, 12);

		// 系统标识号（8）
		int systemIdentificationNumber = BitUtil.bitToIntUnsigned(data, 12, 8);

		// 投影类型（6）
		int projectionType = BitUtil.bitToIntUnsigned(data, 20, 6);

		// 纠正指标标志（1）
		int rectificationFlag = BitUtil.bitToIntUnsigned(data, 26, 1);

		// 投影中心纬度（34）
		long latitudeOfProjectionCenter = BitUtil.bitToLongSigned(data, 27, 34);

		// 投影中心经度（35）
		long longitudeOfProjectionCenter = BitUtil.bitToLongSigned(data, 61, 35);

		// 初始线（原点）方位角（35）
		long azimuthOfInitialLine = BitUtil.bitToLongUnsigned(data, 96, 35);

		// 纠正角到倾斜角之差（26）
		int differenceAngleFromRectifiedToSkewGrid = BitUtil.bitToIntSigned(data, 131, 26);

		// 初始线尺度系数（30）
		int scaleFactorOnInitialLine = BitUtil.bitToIntUnsigned(data, 157, 30);

		// 投影中心东向偏移量（36）
		long eastingAtProjectionCenter = BitUtil.bitToLongUnsigned(data, 187, 36);

		// 投影中心北向偏移量（35）
		long northingAtProjectionCenter = BitUtil.bitToLongSigned(data, 223, 35);

		// The 1-bit rectification flag at bit 26 moves everything after the projection type one
		// bit later than in parse1025 and parse1026, so the centre latitude starts at 27 and the
		// longitude at 61. The azimuth is read unsigned and the 26-bit skew-angle difference
		// signed. The fields read end at bit 258.
		RTCM1027 rtcm1027 = new RTCM1027();
		rtcm1027.setMessageNumber(messageNumber);
		rtcm1027.setSystemIdentificationNumber(systemIdentificationNumber);
		rtcm1027.setProjectionType(projectionType);
		rtcm1027.setRectificationFlag(rectificationFlag);
		rtcm1027.setLatitudeOfProjectionCenter(latitudeOfProjectionCenter);
		rtcm1027.setLongitudeOfProjectionCenter(longitudeOfProjectionCenter);
		rtcm1027.setAzimuthOfInitialLine(azimuthOfInitialLine);
		rtcm1027.setDifferenceAngleFromRectifiedToSkewGrid(differenceAngleFromRectifiedToSkewGrid);
		rtcm1027.setScaleFactorOnInitialLine(scaleFactorOnInitialLine);
		rtcm1027.setEastingAtProjectionCenter(eastingAtProjectionCenter);
		rtcm1027.setNorthingAtProjectionCenter(northingAtProjectionCenter);

		if (mRTCMParserListener != null) {
			mRTCMParserListener.onRTCM1027(rtcm1027);
		}
	}

	/**
	 * 基站位置（x, y, z）
	 */
	public void parse1005(byte[] data) {
		// 1005 基站ID
		int baseId = BitUtil.bitToIntUnsigned(data, 12, 12);

		// 1005 X0 地心坐标系x
		long ECEF_X = BitUtil.bitToLongSigned(data, 34, 38);

		// 1005 Y0 地心坐标系y
		long ECEF_Y = BitUtil.bitToLongSigned(data, 74, 38);

		// 1005 Z0 地心坐标系z
		long ECEF_Z = BitUtil.bitToLongSigned(data, 114, 38);

		// The payload's own message number is not read here. The base ID is bits 12 to 23, and
		// bits 24 to 33, 72 to 73 and 112 to 113 lie between the fields read and are skipped. The
		// 38-bit signed counts are scaled by 0.0001 and keep their sign, so a raw X of 12345678
		// gives 1234.5678.
		double X = ECEF_X * 0.0001;
		double Y = ECEF_Y * 0.0001;
		double Z = ECEF_Z * 0.0001;

		// Logs every decoded 1005 station with its scaled coordinates.
		Log.d("ECEF", "baseId:" + baseId + ",X:" + X + ",Y:" + Y + ",Z:" + Z);

		// The bean holds both the raw long counts and the scaled doubles, so a consumer can
		// rescale from the exact raw value instead of the rounded double.
		RTCM1005 rtcm1005 = new RTCM1005();
		rtcm1005.setBaseId(baseId);
		rtcm1005.setECEF_X(ECEF_X);
		rtcm1005.setECEF_Y(ECEF_Y);
		rtcm1005.setECEF_Z(ECEF_Z);
		rtcm1005.setX(X);
		rtcm1005.setY(Y);
		rtcm1005.setZ(Z);

		// As with the other messages, this callback is the only way the decoded station leaves the
		// parser; nothing is returned.
		if (mRTCMParserListener != null) {
			mRTCMParserListener.onRTCM1005(rtcm1005);
		}
	}

}
