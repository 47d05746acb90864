/*
 * Exercises several unrelated helpers reached through MultiTypeHolder. It parses comma-separated
 * ad size lists, reads a program association table section into a ChannelGroup, wraps a KeyManager
 * for a single primitive class, and resolves a PackBinding lazily. Each test builds its own
 * inputs. The key tests share the static MANAGER stub and the identities of GOOD, KEY and
 * MATERIAL, so those objects are checked with assertSame rather than by content.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import adtypes.AdSizeSpec;
import common.BitBuffer;
import common.ChannelGroup;
import common.ChannelHandler;
import common.KeyBytes;
import common.KeyFactory;
import common.KeyInfo;
import common.KeyManager;
import common.KeyMaterial;
import common.ProtoParseException;
import java.security.GeneralSecurityException;
import java.util.Set;
import org.junit.Test;
import packs.PackBinding;
import packs.PackSource;

public class MultiTypeHolderTest {

    @Test
    public void parseAdSizesReadsSizesAndNames() {
        // Entries are split on commas and trimmed, and both a lowercase x and a spaced capital X
        // separate width from height, so all four entries parse.
        AdSizeSpec[] sizes = MultiTypeHolder.parseAdSizes("320x50, FULL_WIDTH X AUTO_HEIGHT ,BANNER,FLUID");
        assertEquals(4, sizes.length);
        assertEquals(320, sizes[0].width);
        assertEquals(50, sizes[0].height);
        // FULL_WIDTH comes back as width -1 and AUTO_HEIGHT as height -2.
        assertEquals(-1, sizes[1].width);
        assertEquals(-2, sizes[1].height);
        // A bare name returns the shared AdSizeSpec constant itself, not a new object.
        assertSame(AdSizeSpec.BANNER, sizes[2]);
        assertSame(AdSizeSpec.FLUID, sizes[3]);
    }

    @Test
    public void parseAdSizesRejectsBadEntry() {
        // Rejected in turn: a name in lowercase, a width past int range, a missing height, a list
        // of blank entries, and an empty string. Each string is also the assertion message, so a
        // failure names it.
        for (String bad : new String[] {"BANNER,banner", "99999999999x50", "320x", " , ", ""}) {
            assertThrows(bad, IllegalArgumentException.class, () -> MultiTypeHolder.parseAdSizes(bad));
        }
    }

    /**
     * Builds a minimal section: table id in byte 0, the flags byte in byte 1, zeros up to offset
     * 8, then each entry as four big-endian bytes, and two zero bytes at the end. For example,
     * 0x0001E100 is written as 00 01 E1 00.
     */
    private static byte[] pat(int tableId, int syntax, int... entries) {
        byte[] b = new byte[8 + entries.length * 4 + 2];
        b[0] = (byte) tableId;
        b[1] = (byte) syntax;
        for (int i = 0; i < entries.length * 4; i++) {
            // i / 4 picks the entry and i % 4 the byte within it, so the shifts run 24, 16, 8,
            // then 0.
            b[8 + i] = (byte) (entries[i / 4] >> (24 - i % 4 * 8));
        }
        return b;
    }

    @Test
    public void readPatAddsOneHandlerPerProgramPid() {
        ChannelGroup group = new ChannelGroup();
        // Channel 0 is seeded so the test can show that readPat removes it once programs are
        // found.
        group.channels.put(0, new ChannelHandler(null));
        // Network entry (PID 0x10), PID 0x100 twice, PID 0x1234; two trailing bytes are no entry.
        new MultiTypeHolder(group).readPat(new BitBuffer(pat(0, 0xB0,
                0x0000E010, 0x0001E100, 0x0002E100, 0x0003F234)));
        // The low 13 bits of each entry's second half give the PID, so 0xE100 gives 0x100 and
        // 0xF234 gives 0x1234. Program 0 adds nothing, and the repeated PID 0x100 adds only one
        // handler.
        assertEquals(Set.of(0x100, 0x1234), group.channels.keySet());
        // count follows the two distinct PIDs, not the three program entries.
        assertEquals(2, group.count);
    }

    @Test
    public void readPatIgnoresWrongTableIdOrMissingSyntaxBit() {
        // Table id 2, and flags 0x30 (0xB0 without its top bit), must each leave the group as it
        // was.
        for (byte[] section : new byte[][] {pat(2, 0xB0, 0x0001E100), pat(0, 0x30, 0x0001E100)}) {
            ChannelGroup group = new ChannelGroup();
            group.channels.put(0, new ChannelHandler(null));
            new MultiTypeHolder(group).readPat(new BitBuffer(section));
            assertEquals(Set.of(0), group.channels.keySet());
            assertEquals(0, group.count);
        }
    }

    /**
     * GOOD and KEY are told apart only by identity. The stub parses GOOD alone and returns
     * MATERIAL, whose bytes are KEY.
     */
    private static final KeyBytes GOOD = new KeyBytes();
    private static final KeyBytes KEY = new KeyBytes();
    private static final KeyMaterial MATERIAL = () -> KEY;

    /** Supports String primitives; parses only GOOD; its key class is Integer. */
    private static final KeyManager MANAGER = new KeyManager() {
        public Set<Class<?>> getPrimitiveClasses() {
            return Set.of(String.class);
        }

        public KeyFactory getKeyFactory() {
            return new KeyFactory(Integer.class) {
                public KeyMaterial parse(KeyBytes bytes) throws ProtoParseException {
                    if (bytes != GOOD) {
                        throw new ProtoParseException();
                    }
                    return MATERIAL;
                }
            };
        }

        // Checks identity, so a second lambda that returns the same KEY still fails validation.
        public void validateKey(KeyMaterial key) throws GeneralSecurityException {
            if (key != MATERIAL) {
                throw new GeneralSecurityException("invalid");
            }
        }

        public Object getPrimitive(KeyMaterial key, Class<?> cls) {
            return "primitive";
        }

        public String getTypeUrl() {
            return "type.example/Key";
        }

        public int getKeyMaterialType() {
            return 2;
        }
    };

    @Test
    public void keyWrapperServesSupportedPrimitiveAndBuildsKeyData() throws Exception {
        // String.class is in the stub's primitive set, so construction succeeds.
        MultiTypeHolder holder = new MultiTypeHolder(MANAGER, String.class);
        assertEquals("primitive", holder.createPrimitive(MATERIAL));
        assertThrows(GeneralSecurityException.class, () -> holder.createPrimitive(() -> KEY));
        assertSame(MATERIAL, holder.parseProto(GOOD));
        // KeyInfo takes the stub's type URL, the parsed material's bytes (KEY) and the material
        // type 2.
        KeyInfo info = holder.createKeyData(GOOD);
        assertEquals("type.example/Key", info.typeUrl);
        assertSame(KEY, info.value);
        assertEquals(2, info.keyMaterialType);
    }

    @Test
    public void keyWrapperRejectsUnsupportedClassVoidPrimitiveAndBadProto() throws Exception {
        // A class outside the primitive set fails at construction, and the message names that
        // class.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new MultiTypeHolder(MANAGER, Integer.class));
        assertTrue(e.getMessage().contains("java.lang.Integer"));

        // Void.class is accepted at construction, but asking for a primitive then fails, while
        // parsing still works.
        MultiTypeHolder voidHolder = new MultiTypeHolder(MANAGER, Void.class);
        assertThrows(GeneralSecurityException.class, () -> voidHolder.createPrimitive(MATERIAL));
        assertSame(MATERIAL, voidHolder.parseProto(GOOD));

        KeyBytes bad = new KeyBytes();
        GeneralSecurityException parse = assertThrows(GeneralSecurityException.class,
                () -> voidHolder.parseProto(bad));
        // The wrapped parse failure names the key factory's class (Integer here), not the
        // primitive class. It keeps the ProtoParseException as its cause.
        assertEquals("Failures parsing proto of type java.lang.Integer", parse.getMessage());
        assertTrue(parse.getCause() instanceof ProtoParseException);
        GeneralSecurityException data = assertThrows(GeneralSecurityException.class,
                () -> voidHolder.createKeyData(bad));
        // createKeyData reports the same bad bytes with its own fixed message.
        assertEquals("Unexpected proto", data.getMessage());
    }

    @Test
    public void resolveDefaultKindResolvesSecondaryOnceAndOnlyWhenAsked() {
        PackSource source = new PackSource() {};
        // A one-element array lets the lambda count calls, since captured locals must be
        // effectively final.
        int[] calls = {0};
        PackBinding binding = (PackBinding) new MultiTypeHolder(() -> source, () -> ++calls[0]).resolve();
        assertSame(source, binding.source);
        // The secondary supplier is not called until binding.value is resolved.
        assertEquals(0, calls[0]);
        assertEquals(1, binding.value.resolve());
        // The second resolve returns the cached 1 without calling the supplier again.
        assertEquals(1, binding.value.resolve());
        assertEquals(1, calls[0]);
    }

    @Test
    public void dialogCancelIsForwardedToOwner() {
        int[] cancels = {0};
        // A null dialog is passed, and the owner's callback still runs exactly once.
        new DialogCancelListener(() -> cancels[0]++).onCancel(null);
        assertEquals(1, cancels[0]);
    }
}
