/*
 * Packs many unrelated small roles into one class. Each constructor sets kind and stores its two
 * arguments in the untyped primary and secondary fields. Every interface method then either
 * switches on kind or assumes a single kind, and casts those fields back to the types that
 * constructor stored without checking, so each method must only be called on a holder built by the
 * matching constructor. The roles include parsing ad sizes, adapting a KeyManager to build
 * primitives and key data, forwarding ad load errors, reading transport stream program tables,
 * tracking pack sessions from Bundles, and building Base64 text. Apart from the lazily created
 * cache file and the Base64 streams cleared in toString, the fields are set only by the
 * constructors.
 */
package ads.core;

import adtypes.AdLoadError;
import adtypes.AdSizeSpec;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Base64OutputStream;

import builders.NodeBuilder;

import com.google.android.gms.internal.ads.t6;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.y6;
import com.google.android.gms.internal.ads.z1_2;

import common.ProtoParseException;
import common.Releasable;
import common.WrapperImpl;
import common.FactoryImpl;
import common.AdCallback;
import common.ResultListener;
import common.ProviderSource;
import common.ChannelListener;
import common.FactoryProvider;
import common.ChannelHandler;
import common.KeyManager;
import common.HashHolder;
import common.KeyInfo;
import common.ChannelCallback;
import common.Listener;
import common.ChannelGroup;
import common.BitReader;
import common.BitBuffer;
import common.AdLoadInfo;
import common.Sink;
import common.AdFactorySource;
import common.AdWrapper;
import common.KeyInfoBuilder;
import common.Callbacks;
import common.ServiceStub;
import common.ListenerSource;
import common.KeyDataSet;
import common.AdLoader;
import common.AdRequest;
import common.Bridge;
import common.KeyBytes;
import common.Delegate;
import common.KeyMaterial;
import common.ContextFactory;
import common.AdResponse;
import common.Event;
import common.Loader;
import common.ValueHandler;
import common.ContextProvider;
import common.Service;
import common.AdFactory;
import common.Callback;
import common.Observer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import keys.BundleKeys;

import packs.ChunkState;
import packs.PackBinding;
import packs.PackListener;
import packs.PackService;
import packs.PackSource;
import packs.PackState;
import packs.SessionAction;
import packs.SessionRegistry;
import packs.SessionState;
import packs.SliceState;

import status.StatusRules;

import v4.LazyValue;
import v4.LazyValues;
import v4.ValueProvider;

import app.core.ValueNode;
import app.core.ValueToFunction;

public class MultiTypeHolder implements Callback, ValueHandler, com.google.android.gms.ads.mediation.b_2,
        AdFactorySource, FactoryProvider, Listener, Sink, ChannelListener, Observer, ValueToFunction, PackListener,
        ValueProvider {

    // Selects which role this holder plays and how primary and secondary are used.
    public final int kind;

    /**
     * Their types depend on kind. Methods cast them back to the pair that kind's constructor
     * stored, with no type check.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 2 takes the static values y6.s and t6.q. Kind 3 sets up a Base64 encoder whose text
     * builds up in primary and is read by toString. Every other kind gets an empty concurrent map
     * and a counter starting at zero.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: {
                this.primary = y6.s;
                this.secondary = t6.q;
                break;
            }
            case 3: {
                // 4096 is only the initial buffer capacity, and the buffer grows as needed.
                // NO_WRAP leaves out line breaks, and URL_SAFE uses '-' and '_' in place of '+'
                // and '/'.
                this.primary = new ByteArrayOutputStream(4096);
                this.secondary = new Base64OutputStream((ByteArrayOutputStream) primary, Base64.NO_WRAP |
                        Base64.URL_SAFE);
                break;
            }
            default: {
                this.primary = new ConcurrentHashMap<>();
                this.secondary = new AtomicInteger(0);
                break;
            }
        }
    }

    /**
     * Kind 23 keeps the context and leaves primary null, so getCacheFile can build the cache File
     * on first use. Other kinds keep the application context plus a ContextProvider, which the
     * default branch of createFactory reads.
     */
    public MultiTypeHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 23: {
                this.secondary = context;
                this.primary = null;
                break;
            }
            default: {
                // The holder keeps the application-wide context rather than the possibly
                // shorter-lived one passed in.
                this.primary = context.getApplicationContext();
                this.secondary = new ContextProvider();
                break;
            }
        }
    }

    /**
     * Kind 1. The Callbacks object receives a reference to this holder as well as the handler and
     * listener.
     */
    public MultiTypeHolder(Context context, Handler handler, ListenerSource listener) {
        this.kind = 1;
        this.primary = context.getApplicationContext();
        this.secondary = new Callbacks(this, handler, listener);
    }

    /**
     * Kind 8 is used by release, which sets g on the delegate and releases the engine.
     */
    public MultiTypeHolder(com.google.android.gms.internal.ads.q0_2 delegate, Releasable engine) {
        this.kind = 8;
        this.secondary = delegate;
        this.primary = engine;
    }

    /**
     * Kind 12 is used by createWrapper.
     */
    public MultiTypeHolder(w1_2 wrapper, AdFactorySource factory) {
        this.kind = 12;
        this.primary = wrapper;
        this.secondary = factory;
    }

    /**
     * Kind 13 is used by the first branch of createFactory.
     */
    public MultiTypeHolder(y1_2 factory, FactoryProvider provider) {
        this.kind = 13;
        this.primary = factory;
        this.secondary = provider;
    }

    /**
     * Kind 9 is used by g, which logs through the loader's adapter and reports to the callback.
     * This constructor stores the callback in primary, while the kind 10 constructor stores it in
     * secondary.
     */
    public MultiTypeHolder(AdLoader adLoader, AdCallback callback) {
        this.kind = 9;
        this.secondary = adLoader;
        this.primary = callback;
    }

    /**
     * Kind 10 is used by the default branch of g, which reports errors to the loader held in
     * primary.
     */
    public MultiTypeHolder(Loader loader, AdCallback callback) {
        this.kind = 10;
        this.primary = loader;
        this.secondary = callback;
    }

    /**
     * Kinds 14, 6, 11, 5 and 7 all keep the bridge in primary and differ only in the second value;
     * onCallback expects Event values for these kinds.
     */
    public MultiTypeHolder(Bridge bridge, ProviderSource source) {
        this.kind = 14;
        this.primary = bridge;
        this.secondary = source;
    }

    public MultiTypeHolder(Bridge bridge, HashHolder hashHolder) {
        this.kind = 6;
        this.primary = bridge;
        this.secondary = hashHolder;
    }

    public MultiTypeHolder(Bridge bridge, KeyDataSet keyData) {
        this.kind = 11;
        this.primary = bridge;
        this.secondary = keyData;
    }

    public MultiTypeHolder(Bridge bridge, Exception exception) {
        this.kind = 5;
        this.primary = bridge;
        this.secondary = exception;
    }

    public MultiTypeHolder(Bridge bridge, String string) {
        this.kind = 7;
        this.primary = bridge;
        this.secondary = string;
    }

    /**
     * Kind 18 is handled by the default branch of release, which delivers info through the
     * worker's stub.
     */
    public MultiTypeHolder(Service worker, com.google.android.gms.internal.ads.i0_2 info) {
        this.kind = 18;
        this.primary = worker;
        this.secondary = info;
    }

    /**
     * Kind 19 adapts a KeyManager to one primitive class. Construction fails at once for a class
     * the manager does not list, while Void is let through here and refused later by
     * createPrimitive.
     */
    public MultiTypeHolder(KeyManager keyManager, Class<?> cls) {
        this.kind = 19;
        if (keyManager.getPrimitiveClasses().contains(cls) || Void.class.equals(cls)) {
            this.primary = keyManager;
            this.secondary = cls;
        } else {
            throw new IllegalArgumentException(String.format(
                    "Given internalKeyMananger %s does not support primitive class %s",
                    keyManager.toString(), cls.getName()));
        }
    }

    /**
     * Kind 22 is used by readPat. The 4-byte BitReader is scratch space: each 4-byte table entry
     * is copied into it before its fields are read.
     */
    public MultiTypeHolder(ChannelGroup tsChannelHandlerAdapter) {
        this.kind = 22;
        this.secondary = tsChannelHandlerAdapter;
        this.primary = new BitReader(new byte[4], 4, 0);
    }

    /**
     * Kind 17 is used by sendMessage, which pairs the fixed name in secondary with this map.
     */
    public MultiTypeHolder(Map<String, Object> renderData) {
        this.kind = 17;
        this.secondary = "sendMessageToNativeJs";
        this.primary = renderData;
    }

    public MultiTypeHolder(Map resourcesLoaded, Map renderData) {
        this.kind = 15;
        primary = resourcesLoaded;
        secondary = renderData;
    }

    public MultiTypeHolder(UUID queueId, byte[] hostId) {
        this.kind = 21;
        this.primary = queueId;
        this.secondary = hostId;
    }

    public MultiTypeHolder(Executor executor, ResultListener resultListener) {
        this.kind = 16;
        this.primary = executor;
        this.secondary = resultListener;
    }

    /**
     * Kind 24 is used by toFunction; data is the key under which each value is put.
     */
    public MultiTypeHolder(NodeBuilder source, String data) {
        this.kind = 24;
        this.primary = source;
        this.secondary = data;
    }

    /**
     * Kind 25 is used by the first branch of resolve.
     */
    public MultiTypeHolder(SessionRegistry participantService, Bundle clientParams) {
        this.kind = 25;
        this.primary = participantService;
        this.secondary = clientParams;
    }

    /**
     * Kind 26 is used by the default branch of resolve.
     */
    public MultiTypeHolder(ValueProvider ratingRepository, ValueProvider reviewDialogFactory) {
        this.kind = 26;
        this.primary = ratingRepository;
        this.secondary = reviewDialogFactory;
    }

    @Override
    public void release() {
        switch (kind) {
            // Setting g and releasing the engine both happen inside one synchronized block on
            // delegate.a. Code that locks the same object therefore never observes one step
            // without the other.
            case 8: {
                com.google.android.gms.internal.ads.q0_2 delegate = (com.google.android.gms.internal.ads.q0_2) secondary;
                synchronized (delegate.a) {
                    delegate.g = 1;
                    AdLogger.logInfo("Failed loading new engine. Marking new engine destroyable.");
                    ((Releasable) primary).release();
                }
                break;
            }
            // Every kind other than 8 lands here, and this branch assumes the kind 18 pair of a
            // Service and its info.
            default: {
                Service worker = (Service) primary;
                com.google.android.gms.internal.ads.i0_2 info = (com.google.android.gms.internal.ads.i0_2) secondary;
                ((ServiceStub) worker.stub).deliver(info);
                break;
            }
        }
    }

    /**
     * Parses a comma-separated size list into specs, in the same order. Each entry is either
     * WIDTHxHEIGHT or one of the named constants; x may be upper or lower case, width may be
     * FULL_WIDTH (stored as -1) and height may be AUTO_HEIGHT (stored as -2). For example,
     * "320x50, BANNER" gives AdSizeSpec(320, 50) followed by AdSizeSpec.BANNER. An entry matching
     * none of these forms throws IllegalArgumentException naming that entry.
     */
    public static AdSizeSpec[] parseAdSizes(String adSizeString) {
        // The split consumes whitespace around commas, so " 300 x 250 ,ICON" yields " 300 x 250"
        // and "ICON". The trim below removes the remaining outer spaces.
        String[] arrayOfSizeStrings = adSizeString.split("\\s*,\\s*");
        AdSizeSpec[] sizes = new AdSizeSpec[arrayOfSizeStrings.length];
        for (int i = 0; i < arrayOfSizeStrings.length; i++) {
            String sizeString = arrayOfSizeStrings[i].trim();
            // The pattern is anchored, so the whole entry must match. It allows spaces around the
            // x but not inside a number.
            if (sizeString.matches("^(\\d+|FULL_WIDTH)\\s*[xX]\\s*(\\d+|AUTO_HEIGHT)$")) {
                // A matching entry contains exactly one x or X, so the split gives two parts, each
                // possibly padded with spaces.
                String[] arr = sizeString.split("[xX]");
                arr[0] = arr[0].trim();
                arr[1] = arr[1].trim();
                int width, height;
                // The pattern already guarantees digits, so NumberFormatException here only comes
                // from values too large for int, such as 99999999999x50.
                try {
                    if ("FULL_WIDTH".equals(arr[0])) {
                        width = -1;
                    } else {
                        width = Integer.parseInt(arr[0]);
                    }
                    if ("AUTO_HEIGHT".equals(arr[1])) {
                        height = -2;
                    } else {
                        height = Integer.parseInt(arr[1]);
                    }
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " +
                            sizeString);
                }
                sizes[i] = new AdSizeSpec(width, height);
            } else if ("BANNER".equals(sizeString)) {
                sizes[i] = AdSizeSpec.BANNER;
            } else if ("LARGE_BANNER".equals(sizeString)) {
                sizes[i] = AdSizeSpec.LARGE_BANNER;
            } else if ("FULL_BANNER".equals(sizeString)) {
                sizes[i] = AdSizeSpec.FULL_BANNER;
            } else if ("LEADERBOARD".equals(sizeString)) {
                sizes[i] = AdSizeSpec.LEADERBOARD;
            } else if ("MEDIUM_RECTANGLE".equals(sizeString)) {
                sizes[i] = AdSizeSpec.MEDIUM_RECTANGLE;
            } else if ("SMART_BANNER".equals(sizeString)) {
                sizes[i] = AdSizeSpec.SMART_BANNER;
            } else if ("WIDE_SKYSCRAPER".equals(sizeString)) {
                sizes[i] = AdSizeSpec.WIDE_SKYSCRAPER;
            } else if ("FLUID".equals(sizeString)) {
                sizes[i] = AdSizeSpec.FLUID;
            } else if ("ICON".equals(sizeString)) {
                sizes[i] = AdSizeSpec.ICON;
            } else {
                throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " +
                        sizeString);
            }
        }
        if (arrayOfSizeStrings.length == 0) {
            throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " +
                    adSizeString);
        }
        return sizes;
    }

    /**
     * Wraps the key manager's key factory in a new KeyDataSet on every call. parseProto and
     * createKeyData use it to parse serialized bytes.
     */
    public KeyDataSet getKeyInfo() {
        return new KeyDataSet(((KeyManager) primary).getKeyFactory());
    }

    /**
     * Returns the primitive of the class held in {@code secondary} for the given key material.
     */
    public Object createPrimitive(KeyMaterial keyData) throws GeneralSecurityException {
        // The constructor accepted Void, so this is where it is refused.
        if (Void.class.equals(secondary)) {
            throw new GeneralSecurityException("Cannot create a primitive for Void");
        }
        ((KeyManager) primary).validateKey(keyData);
        return ((KeyManager) primary).getPrimitive(keyData, (Class) secondary);
    }

    /**
     * Parses bytes into key material. A ProtoParseException is rethrown as
     * GeneralSecurityException naming the manager's key class, with the original kept as the
     * cause.
     */
    public KeyMaterial parseProto(KeyBytes serializedKeyProto) throws GeneralSecurityException {
        try {
            return getKeyInfo().parseKey(serializedKeyProto);
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Failures parsing proto of type " +
                    ((KeyManager) primary).getKeyFactory().keyClass.getName(), e);
        }
    }

    /**
     * Parses the serialized bytes, then packs three things into a new KeyInfo: the manager's type
     * URL, the parsed material's bytes and the manager's key material type.
     */
    public KeyInfo createKeyData(
            KeyBytes serializedKeyFormat) throws GeneralSecurityException {
        try {
            KeyMaterial data = getKeyInfo().parseKey(serializedKeyFormat);
            KeyInfoBuilder builder = KeyInfo.newBuilder();
            String typeUrl = ((KeyManager) primary).getTypeUrl();

            // The same guard comes before each of the three setters. If the builder has already
            // built a message, copyOnWrite runs and the flag is cleared before the setter writes
            // into builder.instance.
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            KeyInfo.setTypeUrl(builder.instance, typeUrl);
            KeyBytes value = data.toKeyBytes();

            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            KeyInfo.setValue(builder.instance, value);
            int keyMaterialType = ((KeyManager) primary).getKeyMaterialType();

            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            KeyInfo.setKeyMaterialType(builder.instance, keyMaterialType);
            return builder.build();
        } catch (ProtoParseException e) {
            // Parse failures surface as GeneralSecurityException, with the parse error as the
            // cause.
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    /**
     * Kind 17 calls c on the target, which must be a z1_2, passing the name held in secondary and
     * the render data map held in primary.
     */
    @Override
    public void sendMessage(Object target) {
        ((z1_2) target).c((String) secondary, (Map) primary);
    }

    @Override
    public void onError(Throwable error) {}

    /**
     * Kind 23. The first call builds a File named volley under the context's cache directory and
     * keeps it in primary, so later calls return the same object. Only the File object is created;
     * nothing on disk is touched here.
     */
    @Override
    public File getCacheFile() {
        if (primary == null) {
            primary = new File(((Context) secondary).getCacheDir(), "volley");
        }
        return (File) primary;
    }

    @Override
    public void onCallback(Object value) {
        switch (kind) {
            case 5: {
                Event event = (Event) value;
                break;
            }
            case 6: {
                Event event = (Event) value;
                break;
            }
            case 7: {
                Event event = (Event) value;
                break;
            }
            case 11: {
                Event event = (Event) value;
                break;
            }
            default: {
                Event event = (Event) value;
                break;
            }
        }
    }

    /**
     * Handles a failed ad load. Kind 9 logs the adapter class, error code, message and domain,
     * then reports to the callback three times in this order: full details, code with message,
     * then code alone. Any other kind reports only the details, to the Loader in primary.
     */
    @Override
    public void g(AdLoadError error) {
        switch (kind) {
            case 9: {
                try {
                    AdLoader adLoader = (AdLoader) secondary;
                    String className = adLoader.adapter.getClass().getCanonicalName();
                    int code = error.code;
                    String message = error.message;
                    String domain = error.domain;
                    // The fixed text is 74 characters, and an int prints in at most 11
                    // (-2147483648), which gives the 85. String.valueOf turns a null into "null",
                    // so summing the lengths cannot throw.
                    AdLogger.logError(new StringBuilder(85 + String.valueOf(className).length()
                            + String.valueOf(message).length() + String.valueOf(domain).length())
                            .append(className).append("failed to load mediation ad: ErrorCode = ")
                            .append(code)
                            .append(". ErrorMessage = ").append(message).append(". ErrorDomain = ")
                            .append(domain).toString());
                    ((AdCallback) primary).reportError(error.toDetails());
                    ((AdCallback) primary).reportErrorMessage(error.code, error.message);
                    ((AdCallback) primary).reportErrorCode(error.code);
                } catch (RemoteException e) {
                    // A RemoteException from any report is logged here, and the reports after the
                    // one that threw are not made.
                    AdLogger.logException("", e);
                }
                break;
            }
            default: {
                try {
                    ((Loader) primary).reportError(error.toDetails());
                } catch (RemoteException e) {
                    AdLogger.logException("", e);
                }
                break;
            }
        }
    }

    @Override
    public void onAdReady(AdRequest loadAd, AdResponse response, AdLoadInfo info) {}

    /**
     * Kind 22. Reads one program table section and adds a ChannelHandler to the ChannelGroup for
     * each program PID not yet present, raising count once per addition.
     */
    @Override
    public void readPat(BitBuffer buffer) {
        // The first byte must be 0 and the second must have its top bit set; otherwise the section
        // is ignored.
        if (buffer.readUnsignedByte() != 0) {
            return;
        }
        if ((buffer.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // After six more bytes are skipped, the rest is read as 4-byte entries. For example, 12
        // remaining bytes give 3 entries, and 1 to 3 leftover bytes are never read.
        buffer.skipBytes(6);
        int sectionBytesLeft = buffer.bytesLeft();
        int patProgramSize = sectionBytesLeft / 4;
        for (int i = 0; i < patProgramSize; i++) {
            buffer.readBytes((BitReader) primary, 4);
            // Each entry holds a 16-bit program number, 3 skipped bits and a 13-bit PID, 32 bits
            // in all.
            int programNumber = ((BitReader) primary).readBits(16);
            ((BitReader) primary).skipBits(3);
            // For program number 0, the last 13 bits are skipped rather than registered.
            if (programNumber == 0) {
                ((BitReader) primary).skipBits(13);
            } else {
                int programPid = ((BitReader) primary).readBits(13);
                // A PID that already has a handler is left as is, so a repeated table neither
                // replaces handlers nor raises count again.
                if (((ChannelGroup) secondary).channels.get(programPid) == null) {
                    ChannelGroup group = (ChannelGroup) secondary;
                    group.channels.put(programPid, new ChannelHandler(
                            new ChannelCallback(group, programPid)));
                    ((ChannelGroup) secondary).count++;
                }
            }
        }
        ((ChannelGroup) secondary).channels.remove(0);
    }

    /**
     * Kind 13 builds a FactoryImpl from fields of the y1_2 value, a Delegate around it and a fresh
     * factory from the nested provider, so each call also calls the provider's createFactory.
     * Other kinds assume the Context and ContextProvider pair from the two-argument context
     * constructor.
     */
    @Override
    public AdFactory createFactory() {
        switch (kind) {
            case 13: {
                y1_2 factory = (y1_2) primary;
                FactoryProvider factoryProvider = (FactoryProvider) secondary;
                return new FactoryImpl(factory.o, factoryProvider.createFactory(), factory.B,
                        factory.C, factory, new Delegate(factory));
            }
            default: {
                Context context = (Context) primary;
                return new ContextFactory(context, ((ContextProvider) secondary).createFactory());
            }
        }
    }

    /**
     * Kind 12 counterpart of createFactory. It combines fields of the w1_2 value, a Delegate
     * around it and a wrapper freshly created by the nested source on each call.
     */
    @Override
    public AdWrapper createWrapper() {
        w1_2 factory = (w1_2) primary;
        AdFactorySource wrapperFactory = (AdFactorySource) secondary;
        return new WrapperImpl(factory.o, wrapperFactory.createWrapper(), factory.C, factory.D,
                factory, new Delegate(factory));
    }

    /**
     * Kind 24. Puts the value into the builder under the key held in secondary and returns that
     * same builder, so successive calls add to one shared builder.
     */
    @Override
    public NodeBuilder toFunction(
            ValueNode param) {
        ((NodeBuilder) primary).put((String) secondary, param);
        return (NodeBuilder) primary;
    }

    /**
     * Kind 25 applies a session update from clientParams to the registry and returns a Boolean.
     * Kind 26 returns a PackBinding.
     */
    @Override
    public Object resolve() {
        switch (kind) {
            case 25: {
                SessionRegistry participantService = (SessionRegistry) primary;
                Bundle clientParams = (Bundle) secondary;
                // getInt returns 0 when the key is absent, so a missing or zero session id makes
                // the update return false.
                int sessionId = clientParams.getInt("session_id");
                if (sessionId == 0) {
                    return false;
                }
                boolean known = participantService.sessions.containsKey(sessionId);
                SessionState sessionState = known ? participantService.getSession(sessionId) : null;
                // An unknown session is built entirely from the Bundle. Pack-level values use keys
                // from packKey(name, pack), and slice-level values use sliceKey(name, pack,
                // slice).
                if (!known) {
                    String sliceId = SessionRegistry.getPackName(clientParams);
                    long packVersion = clientParams.getLong(BundleKeys.packKey("pack_version", sliceId));
                    String packVersionTag = clientParams.getString(BundleKeys.packKey("pack_version_tag", sliceId), "");
                    int status = clientParams.getInt(BundleKeys.packKey("status", sliceId));
                    long totalBytesToDownload = clientParams.getLong(BundleKeys.packKey("total_bytes_to_download", sliceId));
                    List<String> sliceIds = clientParams.getStringArrayList(BundleKeys.packKey("slice_ids", sliceId));
                    // Missing lists count as empty: a pack with no slice ids gets no slices, and a
                    // slice with no intents gets no chunks.
                    if (sliceIds == null) {
                        sliceIds = Collections.emptyList();
                    }
                    ArrayList chunks = new ArrayList();
                    for (String sliceId2 : sliceIds) {
                        List<Intent> intents = clientParams.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", sliceId, sliceId2));
                        ArrayList chunkStates = new ArrayList();
                        if (intents == null) {
                            intents = Collections.emptyList();
                        }
                        for (Intent intent : intents) {
                            // A chunk starts available only when its intent entry is non-null.
                            // Null entries still take a position, so chunk indexes line up with
                            // intent indexes.
                            chunkStates.add(new ChunkState(intent != null));
                        }
                        String uncompressedHash = clientParams.getString(BundleKeys.sliceKey("uncompressed_hash_sha256", sliceId, sliceId2));
                        long uncompressedSize = clientParams.getLong(BundleKeys.sliceKey("uncompressed_size", sliceId, sliceId2));
                        int patchFormat = clientParams.getInt(BundleKeys.sliceKey("patch_format", sliceId, sliceId2), 0);
                        SliceState sliceState;
                        // A nonzero patch format wins: the slice is stored with compression format
                        // 0, and compression_format is not read. The compression format is used
                        // only when the patch format is 0.
                        if (patchFormat != 0) {
                            sliceState = new SliceState(sliceId2, uncompressedHash, uncompressedSize, chunkStates, 0, patchFormat);
                        } else {
                            int compressionFormat = clientParams.getInt(BundleKeys.sliceKey("compression_format", sliceId, sliceId2), 0);
                            sliceState = new SliceState(sliceId2, uncompressedHash, uncompressedSize, chunkStates, compressionFormat, 0);
                        }
                        chunks.add(sliceState);
                    }
                    PackState packState = new PackState(sliceId, packVersion, status, totalBytesToDownload, chunks, packVersionTag);
                    sessionState = new SessionState(sessionId, clientParams.getInt("app_version_code"), packState);
                    // Once the session is registered, the next Bundle with this id takes the
                    // update branch below.
                    participantService.sessions.put(sessionId, sessionState);
                } else {
                    PackState packState0 = sessionState.packState;
                    int storedStatus = packState0.status;
                    int status = clientParams.getInt(BundleKeys.packKey("status", packState0.name));
                    // For a stale update the stored status is kept and only a notification is
                    // sent, chosen by the stored status. Statuses 4, 5 and 6 each call a different
                    // PackService method, and any other value sends nothing.
                    if (StatusRules.isStale(storedStatus, status)) {
                        SessionRegistry.logger.info("Found stale update for session %s with status %d.", sessionId, packState0.status);
                        PackState packState = sessionState.packState;
                        String sliceId = packState.name;
                        int status3 = packState.status;
                        if (status3 == 4) {
                            ((PackService) participantService.serviceProvider.resolve()).notifySessionWithPack(sessionId, sliceId);
                        } else if (status3 == 5) {
                            ((PackService) participantService.serviceProvider.resolve()).notifySession(sessionId);
                        } else if (status3 == 6) {
                            ((PackService) participantService.serviceProvider.resolve()).notifyPacks(Arrays.asList(sliceId));
                        }
                    } else {
                        // Otherwise the incoming status replaces the stored one before the
                        // finished check.
                        sessionState.packState.status = status;
                        // A finished status schedules a SessionAction with argument 0 on the
                        // registry and passes the pack name to the completion handler. Chunk
                        // availability is not updated in this case.
                        if (StatusRules.isFinished(status)) {
                            participantService.execute(new SessionAction(participantService, sessionId, 0));
                            participantService.completionHandler.onPackDone(sessionState.packState.name);
                        } else {
                            for (SliceState sliceState : sessionState.packState.slices) {
                                List chunkIntents = clientParams.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents",
                                        sessionState.packState.name, sliceState.sliceId));
                                // A slice with no intent list in this Bundle keeps its chunk flags
                                // unchanged.
                                if (chunkIntents == null) {
                                    continue;
                                }
                                for (int k = 0; k < chunkIntents.size(); k++) {
                                    // Only an intent with data marks a chunk available, and this
                                    // loop only sets flags. The stored chunk list must be at least
                                    // as long as the intent list, or get(k) throws
                                    // IndexOutOfBoundsException.
                                    if (chunkIntents.get(k) != null && ((Intent) chunkIntents.get(k)).getData() != null) {
                                        sliceState.chunks.get(k).available = true;
                                    }
                                }
                            }
                        }
                    }
                }
                // true is returned for both new and existing sessions, stale updates included.
                return true;
            }
            default: {
                // The first provider is resolved now, while the second is handed to LazyValues.of
                // unresolved.
                Object packSource = ((ValueProvider) primary).resolve();
                LazyValue reviewInfoTask = LazyValues.of((ValueProvider) secondary);
                return new PackBinding((PackSource) packSource, reviewInfoTask);
            }
        }
    }

    /**
     * Kind 3 finishes the Base64 encoding and returns the text; other kinds fall back to Object's
     * string.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 3: {
                // Closing the Base64 stream first writes any final partial group, with its
                // padding, into the byte buffer. Reading the buffer before this would lose the
                // tail.
                try {
                    ((Base64OutputStream) secondary).close();
                } catch (IOException e) {
                    AdLogger.logException("HashManager: Unable to convert to Base64.", e);
                }

                try {
                    ((ByteArrayOutputStream) primary).close();
                    // Closing a ByteArrayOutputStream has no effect. toString decodes the bytes
                    // with the default charset, and since Base64 output is ASCII this yields the
                    // encoded text.
                    return ((ByteArrayOutputStream) primary).toString();
                } catch (IOException e) {
                    AdLogger.logException("HashManager: Unable to convert to Base64.", e);
                    return "";
                } finally {
                    // The finally block runs after the return value is computed and drops both
                    // streams, so the holder keeps no buffers afterwards.
                    primary = null;
                    secondary = null;
                }
            }
            default:
                return super.toString();
        }
    }
}
