/*
 * A stand-in for a passport's chip (an ICAO 9303 eMRTD with BAC), a device that a test run cannot
 * have. As a Robolectric shadow of IsoDep it answers each command sent over the link: SELECT of
 * the passport applet, GET CHALLENGE and EXTERNAL AUTHENTICATE checked against the key of the
 * passport it holds, then SELECT FILE and READ BINARY under 3DES secure messaging. The passport
 * is built by insert() from an MRZ and a JPEG with JMRTD's LDS classes.
 */
package au.com.brisaren.mridv.stubs;

import android.graphics.BitmapFactory;
import android.nfc.tech.IsoDep;

import net.sf.scuba.smartcards.CommandAPDU;
import net.sf.scuba.tlv.TLVInputStream;
import net.sf.scuba.tlv.TLVUtil;

import org.jmrtd.PassportService;
import org.jmrtd.Util;
import org.jmrtd.lds.LDSFile;
import org.jmrtd.lds.icao.COMFile;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

@Implements(IsoDep.class)
public class ShadowPassportChip extends ShadowIsoDep {

    private static final byte[] AID = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The passport on the chip: its files by file id and its BAC keys. */
    private static Map<Short, byte[]> files;
    private static SecretKey kEnc;
    private static SecretKey kMac;

    /** One link (one tag read): the challenge given, then the secure messaging state. */
    private byte[] rndIC;
    private SecretKey ksEnc;
    private SecretKey ksMac;
    private long ssc;
    private byte[] selected;

    /** Puts on the chip the passport of this MRZ (two TD3 lines, 88 characters) and JPEG photo. */
    public static void insert(String mrz, byte[] jpeg) throws Exception {
        MRZInfo info = new MRZInfo(mrz);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, size);
        FaceImageInfo image = new FaceImageInfo(info.getGender(),
                FaceImageInfo.EyeColor.UNSPECIFIED, 0, FaceImageInfo.HAIR_COLOR_UNSPECIFIED,
                FaceImageInfo.EXPRESSION_UNSPECIFIED, new int[3], new int[3],
                FaceImageInfo.FACE_IMAGE_TYPE_FULL_FRONTAL, FaceImageInfo.IMAGE_COLOR_SPACE_RGB24,
                FaceImageInfo.SOURCE_TYPE_STATIC_PHOTO_DIGITAL_CAM, 0, 0,
                new FaceImageInfo.FeaturePoint[0], size.outWidth, size.outHeight,
                new ByteArrayInputStream(jpeg), jpeg.length, FaceImageInfo.IMAGE_DATA_TYPE_JPEG);
        files = new HashMap<>();
        files.put(PassportService.EF_COM, new COMFile("1.7", "4.0.0",
                new int[]{LDSFile.EF_DG1_TAG, LDSFile.EF_DG2_TAG}).getEncoded());
        files.put(PassportService.EF_DG1, new DG1File(info).getEncoded());
        files.put(PassportService.EF_DG2, new DG2File(Collections.singletonList(
                new FaceInfo(Collections.singletonList(image)))).getEncoded());
        // ICAO 9303-11: the key seed hashes document number, birth and expiry dates, each with the
        // check digit that follows it on the MRZ's second line.
        String line = mrz.substring(44);
        String keyFields = line.substring(0, 10) + line.substring(13, 20) + line.substring(21, 28);
        byte[] seed = Arrays.copyOf(MessageDigest.getInstance("SHA-1")
                .digest(keyFields.getBytes("US-ASCII")), 16);
        kEnc = Util.deriveKey(seed, Util.ENC_MODE);
        kMac = Util.deriveKey(seed, Util.MAC_MODE);
    }

    @Implementation
    protected byte[] transceive(byte[] bytes) throws IOException {
        CommandAPDU command = new CommandAPDU(bytes);
        try {
            if (command.getCLA() == 0x0C) {
                return secure(command);
            }
            if (command.getINS() == 0xA4 && command.getP1() == 0x04) {
                return sw(Arrays.equals(command.getData(), AID) ? 0x9000 : 0x6A82);
            }
            if (command.getINS() == 0x84) {
                rndIC = random(8);
                return cat(rndIC, sw(0x9000));
            }
            if (command.getINS() == 0x82) {
                return authenticate(command.getData());
            }
            // Files are read only under secure messaging, after BAC.
            return sw(0x6982);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** EXTERNAL AUTHENTICATE of BAC: checks the terminal, answers with the chip's half. */
    private byte[] authenticate(byte[] data) throws GeneralSecurityException {
        byte[] challenge = rndIC;
        rndIC = null;
        byte[] eIFD = Arrays.copyOf(data, 32);
        if (challenge == null || data.length != 40
                || !Arrays.equals(mac(kMac, eIFD), Arrays.copyOfRange(data, 32, 40))) {
            return sw(0x6300);
        }
        byte[] s = crypt(Cipher.DECRYPT_MODE, kEnc, eIFD);
        if (!Arrays.equals(Arrays.copyOfRange(s, 8, 16), challenge)) {
            return sw(0x6300);
        }
        byte[] rndIFD = Arrays.copyOf(s, 8);
        byte[] kIC = random(16);
        byte[] seed = new byte[16];
        for (int i = 0; i < 16; i++) {
            seed[i] = (byte) (s[16 + i] ^ kIC[i]);
        }
        ksEnc = Util.deriveKey(seed, Util.ENC_MODE);
        ksMac = Util.deriveKey(seed, Util.MAC_MODE);
        ssc = ByteBuffer.wrap(cat(Arrays.copyOfRange(challenge, 4, 8),
                Arrays.copyOfRange(rndIFD, 4, 8))).getLong();
        byte[] eIC = crypt(Cipher.ENCRYPT_MODE, kEnc, cat(challenge, rndIFD, kIC));
        return cat(eIC, mac(kMac, eIC), sw(0x9000));
    }

    /**
     * A command under secure messaging: [DO87] [DO97] DO8E in, [DO87] DO99 DO8E out.
     */
    private byte[] secure(CommandAPDU command) throws GeneralSecurityException, IOException {
        if (ksEnc == null) {
            return sw(0x6982);
        }
        byte[] d = command.getData();
        byte[] header = {0x0C, (byte) command.getINS(), (byte) command.getP1(),
                (byte) command.getP2()};
        ssc++;
        byte[] macInput = cat(counter(), Util.pad(header, 8), Arrays.copyOf(d, d.length - 10));
        if (d[d.length - 10] != (byte) 0x8E
                || !Arrays.equals(mac(ksMac, macInput), Arrays.copyOfRange(d, d.length - 8, d.length))) {
            // A chip ends secure messaging on a wrong MAC.
            ksEnc = null;
            return sw(0x6988);
        }
        byte[] data = new byte[0];
        int le = 0;
        TLVInputStream in = new TLVInputStream(new ByteArrayInputStream(d, 0, d.length - 10));
        while (in.available() > 0) {
            int tag = in.readTag();
            in.readLength();
            byte[] value = in.readValue();
            if (tag == 0x87) {
                data = Util.unpad(crypt(Cipher.DECRYPT_MODE, ksEnc,
                        Arrays.copyOfRange(value, 1, value.length)));
            } else if (tag == 0x97) {
                le = value[0] == 0 ? 256 : value[0] & 0xFF;
            }
        }
        byte[] response = file(command.getINS(), command.getP1() << 8 | command.getP2(), data, le);

        ssc++;
        int n = response.length - 2;
        byte[] do87 = new byte[0];
        if (n > 0) {
            byte[] cryptogram = crypt(Cipher.ENCRYPT_MODE, ksEnc,
                    Util.pad(Arrays.copyOf(response, n), 8));
            do87 = cat(new byte[]{(byte) 0x87}, TLVUtil.getLengthAsBytes(cryptogram.length + 1),
                    new byte[]{0x01}, cryptogram);
        }
        byte[] do99 = {(byte) 0x99, 0x02, response[n], response[n + 1]};
        return cat(do87, do99, new byte[]{(byte) 0x8E, 0x08},
                mac(ksMac, cat(counter(), do87, do99)), sw(0x9000));
    }

    /** SELECT FILE by file id and READ BINARY of the selected file; p1p2 is P1 and P2. */
    private byte[] file(int ins, int p1p2, byte[] data, int le) {
        if (ins == 0xA4) {
            selected = files.get((short) ((data[0] & 0xFF) << 8 | (data[1] & 0xFF)));
            return sw(selected == null ? 0x6A82 : 0x9000);
        }
        if (ins == 0xB0) {
            return cat(Arrays.copyOfRange(selected, p1p2, Math.min(selected.length, p1p2 + le)),
                    sw(0x9000));
        }
        return sw(0x6D00);
    }

    private byte[] counter() {
        return ByteBuffer.allocate(8).putLong(ssc).array();
    }

    /** ISO 9797-1 MAC algorithm 3 over the data padded by method 2. */
    private static byte[] mac(SecretKey key, byte[] data) throws GeneralSecurityException {
        Mac mac = Util.getMac("ISO9797Alg3Mac", key);
        return mac.doFinal(Util.pad(data, 8));
    }

    /** 3DES in CBC mode with a zero IV. */
    private static byte[] crypt(int mode, SecretKey key, byte[] data)
            throws GeneralSecurityException {
        Cipher cipher = Util.getCipher("DESede/CBC/NoPadding");
        cipher.init(mode, key, new IvParameterSpec(new byte[8]));
        return cipher.doFinal(data);
    }

    private static byte[] random(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static byte[] sw(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
