/*
 * Picks one p item from a seed, either evenly or weighted by optional counts. The constructor only
 * stores configuration. prepare must succeed before pick is called, because it builds items (each
 * is the source or a number-suffixed variant whose resource must exist), makes counts match the
 * item count and fills prefixSums and total. accepts filters entries by slot membership and an
 * optional RuleSet. Log message prefixes come from decodedNames, which is built at class load from
 * two encoded strings.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.A.s;
import net.minecraft.U.I;
import net.minecraft.ar.p;

public class WeightedPicker {
    private p source = null;
    private int[] weights = null;
    private int[] counts = null;
    private p[] items = null;
    private s[] slots = null;
    private RuleSet filter = null;
    /**
     * prefixSums[i] is the running sum of counts up to i. total is their sum, kept at least 1 so
     * that pick's modulo never divides by zero.
     */
    public int[] prefixSums= null;
    public int total=1;
    public boolean accepts(I entry) {
        
        // 首先检查槽位条件
        if (!Logger2.contains(entry.b9, slots)) {
            return false;
        }
        
        // 然后检查规则集（如果需要）
        if (this.filter == null || entry.b7 == null) {
            return true; // 如果没有规则集或条目没有该值，默认通过
        }
        
        // 检查条目的值是否匹配规则集
        return this.filter.matchesAny(entry.b7.a_3());
    }
    /**
     * This needs a prior successful prepare. Example: counts {2,3} give prefixSums {2,5} and total
     * 5. Seed 7 gives value 2; prefixSums[0]=2 is not > 2, so index becomes 1.
     */
    public p pick(p entry, int seed) {
        int index;
        if(this.counts != null) {
            
            int value = seed % this.total;
            index = 0;
            
            for(int i = 0; i < this.prefixSums.length; ++i) {
                if (this.prefixSums[i] > value) {
                    index = i;
                    break;
                }
            }
        } else {
            // With no counts, every item is equally likely: the index is seed modulo the item
            // count.
            index = seed % this.items.length;
        }
        
        return this.items[index];
    }
    public WeightedPicker(p source,int[] weights,int[] counts,s[] slots,RuleSet filter){
        this.source=source;
        this.weights=weights;
        this.counts=counts;this.slots=slots;this.filter=filter;
        this.prefixSums=null;
        this.total=1;
    }
    /**
     * The entry text is used only in log messages. Each failure is logged and returns false,
     * leaving items partly filled.
     */
    public boolean prepare(String entry) throws Exception {
        this.items = new p[this.weights.length];
        p prefixed = MappingResolver.renamePrefixed(this.source);
        if(prefixed==null){
            Logger2.log(decodedNames[4]+this.source.d());
            return false;
        }
        for(int index = 0; index < this.items.length; ++index) {
            int weight=this.weights[index];
            // A weight of 1 or less reuses the source unchanged. A larger weight is passed to
            // withNumberSuffix, and the resulting variant is kept only if Logger2.hasResource
            // finds it.
            if (weight>1) {
                p variant = MappingResolver.withNumberSuffix(prefixed, weight);
                if(variant==null){
                    Logger2.log(decodedNames[0]+this.source.d());
                    return false;
                }
                if(Logger2.hasResource(variant)){
                    this.items[index]=variant;
                }else {
                    Logger2.log(decodedNames[2]+variant.d());
                    return false;
                }
                }else{
                this.items[index]=this.source;
            }
                
        }
        // 处理count if存在
        if (this.counts != null) {
            // Extra counts beyond the item count are dropped.
            if (this.counts.length > this.items.length) {
                Logger2.log(decodedNames[6] + entry);
                int[] newCounts = new int[this.items.length];
                System.arraycopy(this.counts, 0, newCounts, 0, newCounts.length);
                this.counts=newCounts;
            }

            // Missing counts are filled with MathUtils.average of the counts that were given.
            if (this.counts.length < this.items.length) {
                Logger2.log(decodedNames[1] + entry);
                int[] newCounts = new int[this.items.length];
                System.arraycopy(counts, 0, newCounts, 0, counts.length);
                int average=MathUtils.average(this.counts);
                for(int i=this.counts.length;i < newCounts.length;i++){
                    newCounts[i] = average;
                }
                this.counts = newCounts;
            }
            // prefixSums is sized after the count fix-up so that its length equals items.length,
            // which pick's index relies on.
            this.prefixSums=new int[this.counts.length];
        }
        if (this.counts == null) {
            return true;
        }
        // A zero count adds nothing to the running sum, so its item is never picked. Example:
        // {1,0,2} gives {1,1,3}; value 1 skips indexes 0 and 1 and picks index 2.
        int sum = 0;
        for (int i = 0; i < this.counts.length; i++) {
            if (this.counts[i] < 0) {
                Logger2.log(decodedNames[5] + this.counts[i]);
                return false;
            }
            sum += this.counts[i];
            this.prefixSums[i] = sum;
        }
        this.total = sum;
        // When every count is 0, total is reset to 1. pick then finds no prefix sum above 0 and
        // always returns index 0.
        if (this.total <= 0) {
            Logger2.log(decodedNames[3] + sum);
            this.total = 1;
        }
        return true;
        
        
    }
    /**
     * These seven log prefixes are read by prepare through fixed indexes 0 to 6.
     */
    private static final String[] decodedNames;
static {
    initStrings();
    // 分段解码两组字符串表
    String[] names = new String[7];
    int nameIndex = 0;
    String data = WeightedPicker.decodedStrings[0];
    int length = data.length();
    int offset = -1;
    boolean secondPart = false;
    // The first pass reads decodedStrings[0] with an initial chunk length of 14, and later lengths
    // come from the char after each chunk. The second pass reads decodedStrings[1] with an initial
    // length of 16. Both passes write into the same seven-slot names array, and each char is XORed
    // with its i % 7 mask ^ 29.
    for (int decodLength = 14; ; ) {
        offset++;
        String chunk = data.substring(offset, offset + decodLength);
        char[] chars = chunk.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            int mask;
            switch(i % 7) {
                
                case 0: mask = 31; break;
                case 1: mask = 126; break;
                case 2: mask = 25; break;
                case 3: mask = 17; break;
                case 4: mask = 11; break;
                case 5: mask = 21; break;
                default: mask = 86; break;
            }
            chars[i] = (char)(c ^ (mask ^ 29));
        }
        String decoded = new String(chars).intern();
        names[nameIndex++] = decoded;
        if ((offset += chars.length) >= length) {
            // decodedNames is assigned only after the second string is used up.
            if (secondPart) {
                decodedNames = names;
                break;
            }
            secondPart = true;
            
            decodLength = 16;
            data = WeightedPicker.decodedStrings[1];
            length = data.length();
          
               // Offset goes back to -1 so that the next pre-increment starts the new string at 0.
               offset = -1;
            
        } else {
            decodLength = data.charAt(offset);
             
        }
        
        
    }
    
    
    
}
    
    private static String[] decodedStrings;
    private static void initStrings() {
        
        decodedStrings = new String[2];
        decodedStrings[0] = decodeXor("OFgQHgkSekBgFgsrUBhHPVMVDEUMewl3HwswSlwUdjgAAB8YI2kWEUUuQhh+BHVUHkABVwgbDBV5QGcSFiQCTAIqcXEldQ8tAQldUVgJC0UdcRV+E0Vjfjh+ATgYElxRRRMSRRR4QHEbE2MdXRh3ORoWQRhbKX4BHi8DXFFgMBoNQRg=", "sUbss");
        decodedStrings[1] = decryptDes("xHzmOkYBR1A24zhV8WC/n+ysstIwJX8m1ErNd8K90RPKjOvFSen/NSjdlTQbdC4tXDHsR4bgu7t+m2aP/O2jttAPC90Fwh8N", "sMokF");
    }
    
    /**
     * The key is the first 8 bytes of the MD5 of the UTF-8 key text. Cipher.getInstance("DES")
     * takes the provider's default mode and padding. On any exception it prints the trace and
     * returns null, and the static block would then fail on data.length().
     */
    private static String decryptDes(String input, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
            keyBytes = Arrays.copyOf(keyBytes, 8); // DES需要8字节密钥
            
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace(); // 处理解密异常
            return null;
        }
    }
    
  
       
    /**
     * This works the same as KeyConstants.decodeXor: it Base64-decodes, reads the bytes as UTF-8
     * and XORs each char with the key repeated by index.
     */
    private static String decodeXor(String encoded, String key) {
        byte[] encodedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        String decodedString = new String(encodedBytes, StandardCharsets.UTF_8);
        
        StringBuilder decodedStringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for (char c : decodedString.toCharArray()) {
            decodedStringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        
        return decodedStringBuilder.toString();
    }
    
}
