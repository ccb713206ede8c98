package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.lwjgl.opengl.ARBShaderObjects;

/**
 * Caches the uniform locations of a shader program.
 */
public class ShaderUniformCache {

    /**
     * Program ID.
     */
    public int programId;

    // Uniforms
    public int uniformLocation45;
    public int uniformLocation57;
    public int uniformLocation6;
    public int uniformLocation4;
    public int uniformLocation52;
    public int uniformLocation24;
    public int uniformLocation18;
    public int uniformLocation17;
    public int uniformLocation62;
    public int uniformLocation1;
    public int uniformLocation27;
    public int uniformLocation66;
    public int uniformLocation23;
    public int uniformLocation59;
    public int uniformLocation53;
    public int uniformLocation61;
    public int uniformLocation42;
    public int uniformLocation32;
    public int uniformLocation38;
    public int uniformLocation47;
    public int uniformLocation49;
    public int uniformLocation63;
    public int uniformLocation7;
    public int uniformLocation33;
    public int uniformLocation16;
    public int uniformLocation39;
    public int uniformLocation3;
    public int uniformLocation69;
    public int uniformLocation73;
    public int uniformLocation37;
    public int uniformLocation70;
    public int uniformLocation35;
    public int uniformLocation31;
    public int uniformLocation11;
    public int uniformLocation22;
    public int uniformLocation56;
    public int uniformLocation26;
    public int uniformLocation48;
    public int uniformLocation30;
    public int uniformLocation20;
    public int uniformLocation65;
    public int uniformLocation5;
    public int uniformLocation28;
    public int uniformLocation68;
    public int uniformLocation51;
    public int uniformLocation29;
    public int uniformLocation19;
    public int uniformLocation12;
    public int uniformLocation9;
    public int uniformLocation15;
    public int uniformLocation14;
    public int uniformLocation71;
    public int uniformLocation41;
    public int uniformLocation50;
    public int uniformLocation21;
    public int uniformLocation55;
    public int uniformLocation54;
    public int uniformLocation25;
    public int uniformLocation43;
    public int uniformLocation44;
    public int uniformLocation10;
    public int uniformLocation8;
    public int uniformLocation13;
    public int uniformLocation60;
    public int uniformLocation34;
    public int uniformLocation46;
    public int uniformLocation0;
    public int uniformLocation64;
    public int uniformLocation58;
    public int uniformLocation2;
    public int uniformLocation67;
    public int uniformLocation36;
    public int uniformLocation40;
    public int uniformLocation72;

    // Encrypted string table

    private static String[] decodeBuffer;

    static {
        initDecodeBuffer();
    }

    private static void initDecodeBuffer() {
        decodeBuffer = new String[1];

        decodeBuffer[0] = decryptString(
                "",
                "");
    }

    private static String decryptString(String string, String key) {
        String decoded = string;
        decoded =
                new String(Base64.getDecoder().decode(decoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int n = 0;
        for (char c : decoded.toCharArray()) {
            stringBuilder.append((char) (c ^ keyChars[n % keyChars.length]));
            ++n;
        }
        return stringBuilder.toString();
    }

    private static final String[] stringTable = new String[74];

    static {
        char splitLength = '\u0003';
        int startOfSplit = -1;

        String stringToDecrypt =
                "";

        int decodeBufferArrayIndex = 0;
        int key = 88;
        boolean lastPart = false;

        for (int length = "".length(); ; ) {
            startOfSplit++;
            String splittedDecodeBuffer = stringToDecrypt.substring(startOfSplit, startOfSplit + splitLength);

            char[] splitChars = splittedDecodeBuffer.toCharArray();
            int modden = 0;

            // Each char is XORed with the key and a mask chosen by its position
            do {
                int mask;
                switch (modden % 7) {
                    case 0: {
                        mask = 74;
                        break;
                    }

                    case 5: {
                        mask = 17;
                        break;
                    }

                    case 1: {
                        mask = 52;
                        break;
                    }

                    case 2: {
                        mask = 22;
                        break;
                    }

                    case 3: {
                        mask = 112;
                        break;
                    }

                    case 4: {
                        mask = 19;
                        break;
                    }

                    default: {
                        mask = 61;
                        break;
                    }
                }
                splitChars[modden] = (char) (splitChars[modden] ^ (key ^ mask));
                modden++;
            } while (modden < splitChars.length);

            stringTable[decodeBufferArrayIndex++] = new String(splitChars).intern();

            if ((startOfSplit += splitLength) < length) {
                splitLength = stringToDecrypt.charAt(startOfSplit);
                continue;
            }
            if (lastPart) {
                break;
            }
            // Continue with the second encrypted string
            length = (stringToDecrypt = decodeBuffer[0]).length();
            splitLength = '\u0018';
            startOfSplit = -1;
            key = 121;
            lastPart = true;
        }
    }


    /**
     * Looks up all uniform locations of the given shader program.
     *
     * @param shaderProgram ID of the shader program.
     */
    public ShaderUniformCache(int shaderProgram) {
        programId = shaderProgram;
        uniformLocation45 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[45]);
        uniformLocation57 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[57]);
        uniformLocation6 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[6]);
        uniformLocation4 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[4]);
        uniformLocation52 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[52]);
        uniformLocation24 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[24]);
        uniformLocation18 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[18]);
        uniformLocation17 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[17]);
        uniformLocation62 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[62]);
        uniformLocation1 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[1]);
        uniformLocation27 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[27]);
        uniformLocation66 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[66]);
        uniformLocation23 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[23]);
        uniformLocation59 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[59]);
        uniformLocation53 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[53]);
        uniformLocation61 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[61]);
        uniformLocation42 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[42]);
        uniformLocation32 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[32]);
        uniformLocation38 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[38]);
        uniformLocation47 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[47]);
        uniformLocation49 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[49]);
        uniformLocation63 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[63]);
        uniformLocation7 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[7]);
        uniformLocation33 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[33]);
        uniformLocation16 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[16]);
        uniformLocation39 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[39]);
        uniformLocation3 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[3]);
        uniformLocation69 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[69]);
        uniformLocation73 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[73]);
        uniformLocation37 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[37]);
        uniformLocation70 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[70]);
        uniformLocation35 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[35]);
        uniformLocation31 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[31]);
        uniformLocation11 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[11]);
        uniformLocation22 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[22]);
        uniformLocation56 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[56]);
        uniformLocation26 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[26]);
        uniformLocation48 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[48]);
        uniformLocation30 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[30]);
        uniformLocation20 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[20]);
        uniformLocation65 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[65]);
        uniformLocation5 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[5]);
        uniformLocation28 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[28]);
        uniformLocation68 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[68]);
        uniformLocation51 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[51]);
        uniformLocation29 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[29]);
        uniformLocation19 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[19]);
        uniformLocation12 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[12]);
        uniformLocation9 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[9]);
        uniformLocation15 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[15]);
        uniformLocation14 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[14]);
        uniformLocation71 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[71]);
        uniformLocation41 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[41]);
        uniformLocation50 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[50]);
        uniformLocation21 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[21]);
        uniformLocation55 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[55]);
        uniformLocation54 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[54]);
        uniformLocation25 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[25]);
        uniformLocation43 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[43]);
        uniformLocation44 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[44]);
        uniformLocation10 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[10]);
        uniformLocation8 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[8]);
        uniformLocation13 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[13]);
        uniformLocation60 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[60]);
        uniformLocation34 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[34]);
        uniformLocation46 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[46]);
        uniformLocation0 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[0]);
        uniformLocation64 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[64]);
        uniformLocation58 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[58]);
        uniformLocation2 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[2]);
        uniformLocation67 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[67]);
        uniformLocation36 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[36]);
        uniformLocation40 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[40]);
        uniformLocation72 = ARBShaderObjects.glGetUniformLocationARB(shaderProgram, stringTable[72]);
    }
}
