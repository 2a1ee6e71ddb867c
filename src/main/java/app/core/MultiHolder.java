package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.util.Log;
import android.util.TypedValue;

import a.PathUtils;

import app.messaging.PluginHandler;

import com.google.android.gms.internal.firebase_auth_api.MethodCall;
import com.google.protobuf.ScheduleCompletion;

import g8.OverlayMessage;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocket;

import org.xmlpull.v1.XmlPullParserException;

import remote.cache.EventEncoders;
import remote.cache.SqliteRemoteDocumentCache;

public final class MultiHolder
        implements bb.ClientStreamListener,
        t2.Subtitle,
        d3.SectionReader,
        d7.ReferenceDelegate,
        d7.BackfillScheduler,
        d7.OverlayCache,
        g4.ProviderFactory,
        ea.BinaryMessageHandler {
    /**
     * Records which constructor built the instance. Only the constructor with an int tag and get()
     * branch on it, and every other method assumes the slot types of its own role.
     */
    public int tag;
    /**
     * First slot. Its type depends on the role, for example a handler, a processor array, a cue
     * list, a database, a persistence object or a stream handler.
     */
    public Object first;
    /**
     * Second slot, whose type also depends on the role. Some roles leave it null.
     */
    public Object second;
    /**
     * Third slot. Several roles reassign it after construction: the line reader keeps its buffered
     * line here, the loudness role its current controller and the reference delegate its
     * per-transaction key set.
     */
    public Object third;

    /**
     * Tag 0 registers an offload stream event callback on the track. The callback is delivered
     * through a HandlerExecutor that wraps the handler returned by
     * u0.MediaUtil.createHandler(null). The handler, callback and track holder stay in first,
     * second and third so they can be reached later.
     */
    public MultiHolder(AudioTrackHolder trackHolder) {
        this.tag = 0;
        this.third = trackHolder;
        Handler handler = u0.MediaUtil.createHandler(null);
        this.first = handler;
        OffloadStreamCallback callback = new OffloadStreamCallback(this);
        this.second = callback;
        trackHolder.audioTrack.registerStreamEventCallback(new HandlerExecutor(handler, 0), callback);
    }

    /**
     * Tag 1 appends a silence-skipping processor and a speed processor after the given processors.
     * The speed processor starts with speed and pitch 1.0, unset formats and empty buffers.
     */
    public MultiHolder(s0.AudioProcessor[] processors) {
        this.tag = 1;
        SilenceSkippingProcessor appendedProcessor = new SilenceSkippingProcessor();
        s0.SpeedProcessor speedProcessor = new s0.SpeedProcessor();
        speedProcessor.speed = 1.0f;
        speedProcessor.pitch = 1.0f;
        s0.AudioStreamFormat unsetFormat = s0.AudioStreamFormat.NOT_SET;
        speedProcessor.e = unsetFormat;
        speedProcessor.f = unsetFormat;
        speedProcessor.g = unsetFormat;
        speedProcessor.h = unsetFormat;
        speedProcessor.l = speedProcessor.k = s0.AudioProcessor.EMPTY_BUFFER;
        speedProcessor.b = -1;
        // Two extra slots follow the given processors. Example: 3 processors give 5 slots, with
        // the silence-skipping processor at index 3 and the speed processor at index 4.
        s0.AudioProcessor[] allProcessors = new s0.AudioProcessor[processors.length + 2];
        // first holds the whole chain. second and third keep direct references to the two appended
        // processors, so they can be reached without knowing how many processors came before them.
        this.first = allProcessors;
        System.arraycopy(processors, 0, allProcessors, 0, processors.length);
        this.second = appendedProcessor;
        this.third = speedProcessor;
        allProcessors[processors.length] = appendedProcessor;
        allProcessors[processors.length + 1] = speedProcessor;
    }

    /**
     * Builds the container-only roles. Tag 28 is the loudness role used by
     * createLoudnessController and removeCodec. For every other tag third stays null, and second
     * also stays null.
     */
    public MultiHolder(int tag) {
        this.tag = tag;
        switch (tag) {
            case 28:
                h1.LoudnessParams defaultParams = h1.LoudnessParams.DEFAULT;
                // Tag 28 keeps a set of codecs with h1.LoudnessParams.DEFAULT as parameters. Every other tag gets a
                // queue.
                this.first = new HashSet();
                this.second = defaultParams;
                break;
            default:
                this.first = new ConcurrentLinkedQueue();
                break;
        }
    }

    /**
     * Uses n0.EmptyCreationExtras.instance when the caller supplies no creation extras.
     */
    public MultiHolder(androidx.lifecycle.ViewModelStore store, androidx.lifecycle.ViewModelFactory factory) {
        this(store, factory, n0.EmptyCreationExtras.instance);
    }

    /**
     * Tag 3 is the view model provider. The getClass() calls throw NullPointerException at once
     * for a null store or null extras. The factory is stored without a check.
     */
    public MultiHolder(androidx.lifecycle.ViewModelStore store, androidx.lifecycle.ViewModelFactory factory, ac.CreationExtras extras) {
        this.tag = 3;
        store.getClass();
        extras.getClass();
        this.first = store;
        this.second = factory;
        this.third = extras;
    }

    /**
     * Tag 4 keeps the context in first, the async queue in second and the store info in third.
     * start() later replaces first with the handle returned by the queue, and stop() cancels
     * whatever first then holds, so start must come before stop.
     */
    public MultiHolder(Context context, k7.AsyncQueue asyncQueue, b7.StoreInfo store, z6.User user, z6.AuthProvider authProvider, z6.AppCheckProvider appCheckProvider, j7.MetadataProvider metadata) {
        this.tag = 4;
        this.first = context;
        this.second = asyncQueue;
        this.third = store;
    }

    /**
     * Tag 5 is the stream listener of a client call. The call sits in third, where headersRead,
     * messagesAvailable, onReady and closeCall read its executor, and the call listener sits in
     * first.
     */
    public MultiHolder(bb.ClientCall call, za.CallListener listener) {
        this.tag = 5;
        this.third = call;
        this.first = listener;
    }

    /**
     * Tag 13 keeps the upload task in third and the queue in second. first starts null.
     */
    public MultiHolder(com.google.firebase.storage.UploadTask task, k7.AsyncQueue queue) {
        this.tag = 13;
        this.third = task;
        this.second = queue;
    }

    /**
     * Tag 15 is the SQLite overlay cache for one user. A null uid is stored as the empty string,
     * so every query in this role binds a non-null uid value from third.
     */
    public MultiHolder(d7.SqlitePersistence persistence, u9.LocalSerializer serializer, z6.User user) {
        this.tag = 15;
        this.first = persistence;
        this.second = serializer;
        String uid = user.uid;
        this.third = uid != null ? uid : "";
    }

    /**
     * Tag 17 opens a message channel named "flutter/accessibility" with the JSON codec and
     * installs an accessibility handler that refers back to this instance. The FlutterJNI in
     * second is the target of both dispatchSemanticsAction methods.
     */
    public MultiHolder(v9.LoopbackMessenger messenger, FlutterJNI flutterJNI) {
        this.tag = 17;
        AccessibilityMessageHandler handler = new AccessibilityMessageHandler(this, 7);
        SqliteRemoteDocumentCache channel = new SqliteRemoteDocumentCache(messenger, "flutter/accessibility", ea.JsonMessageCodec.instance, null, 23);
        this.first = channel;
        channel.setMessageHandler(handler);
        this.second = flutterJNI;
    }

    /**
     * Tag 23 keeps a codec session source and listener, plus a fresh MediaCodec.BufferInfo in
     * third that can be reused for each buffer.
     */
    public MultiHolder(i9.CodecSessionSource source, d9.CodecSessionListener listener) {
        this.tag = 23;
        this.first = source;
        this.second = listener;
        this.third = new MediaCodec.BufferInfo();
    }

    /**
     * Tag 24 handles an event channel. The AtomicReference in second holds the active event sink
     * and starts empty, which means no stream is open. onMessage swaps it on listen and cancel.
     */
    public MultiHolder(ea.EventChannel channel, ea.StreamHandler streamHandler) {
        this.tag = 24;
        this.third = channel;
        this.second = new AtomicReference(null);
        this.first = streamHandler;
    }

    /**
     * Tag 25 reads lines. Lines queued in second are served before the reader in first is touched,
     * and third starts null, which means no line is buffered.
     */
    public MultiHolder(ArrayDeque pendingLines, BufferedReader reader) {
        this.tag = 25;
        this.second = pendingLines;
        this.first = reader;
    }

    /**
     * Tag 21 keeps what logEvent needs: the transport context in first, the payload encoding in
     * second and the runtime in third. The transformer argument is not stored.
     */
    public MultiHolder(e4.TransportContext context, b4.PayloadEncoding encoding, uc.Preconditions transformer, e4.TransportRuntime runtime) {
        this.tag = 21;
        this.first = context;
        this.second = encoding;
        this.third = runtime;
    }

    /**
     * Tag 9 is a subtitle with a fixed cue list. second lays out start and end times in pairs by
     * cue index, and third is a sorted copy of the same times. Example: cues [0,5) and [2,3) give
     * second {0,5,2,3} and third {0,2,3,5}.
     */
    public MultiHolder(ArrayList cues) {
        this.tag = 9;
        // A copy is wrapped, so later changes to the caller's list do not change the cues served
        // by getCues.
        this.first = Collections.unmodifiableList(new ArrayList(cues));
        long[] times = new long[cues.size() * 2];
        this.second = times;
        for (int i = 0; i < cues.size(); i++) {
            c3.TimedCue cue = (c3.TimedCue) cues.get(i);
            int i2 = i * 2;
            long[] cueTimes = (long[]) this.second;
            cueTimes[i2] = cue.startTimeUs;
            cueTimes[i2 + 1] = cue.endTimeUs;
        }
        long[] allTimes = (long[]) this.second;
        long[] sortedTimes = Arrays.copyOf(allTimes, allTimes.length);
        this.third = sortedTimes;
        Arrays.sort(sortedTimes);
    }

    /**
     * Tag 14 is the in-memory reference delegate. The pinned set in first and the transaction key
     * set in third stay null until setPinned and onTransactionStarted fill them.
     */
    public MultiHolder(d7.MemoryPersistence persistence) {
        this.tag = 14;
        this.second = persistence;
    }

    public MultiHolder(Uri uri, i8.StorageEmulator emulator) {
        this.tag = 2;
        this.third = uri;
        Uri baseUri = emulator == null ? b8.StorageUrls.PROD_BASE_URI : Uri.parse("http://" + emulator.host + ":" + emulator.port + "/v0");
        this.first = baseUri;
        String authority = uri.getAuthority();
        Uri.Builder builder = baseUri.buildUpon().appendPath("b").appendEncodedPath(authority);
        String path = PathUtils.normalizePath(uri.getPath());
        // An empty or root path gives base/b/bucket. Any other path is added as one segment after
        // "o", and appendPath percent-encodes it, so a normalized path images/a.png becomes
        // o/images%2Fa.png.
        this.second = (path.length() <= 0 || "/".equals(path) ? builder : builder.appendPath("o").appendPath(path)).build();
    }

    /**
     * Generic constructor for roles that fill all three slots directly, such as the ones whose
     * get() builds objects from providers.
     */
    public MultiHolder(Object first, Object second, Object third, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Generic constructor for two-slot roles. third stays null, which suits runQuery until setArgs
     * runs, or loadFont, which creates its TypedValue lazily.
     */
    public MultiHolder(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 12 prepares the single track format for a metadata stream carried in MPEG transport
     * stream. The container MIME type is video/mp2t and the sample MIME type is the one given.
     * init sends this format to the output, and consume rebuilds it when the subsample offset
     * changes.
     */
    public MultiHolder(String mimeType) {
        this.tag = 12;
        r0.TrackFormatBuilder formatBuilder = new r0.TrackFormatBuilder();
        formatBuilder.containerMimeType = r0.MimeTypes.normalize("video/mp2t");
        formatBuilder.sampleMimeType = r0.MimeTypes.normalize(mimeType);
        this.first = new r0.TrackFormat(formatBuilder);
    }

    public MultiHolder(int tag, boolean z) {
        this.tag = tag;
    }

    // Walks up to the nearest public class and returns the method only if it is public there.
    public static Method findAccessibleMethod(Class<?> cls, String methodName, Class<?>[] parameterTypes) {
        Method method = null;
        // Reaching the top of the class hierarchy without a public class ends the walk with null.
        if (cls == null) {
            return null;
        }
        try {
            // A non-public class is skipped in favor of its superclass.
            if ((cls.getModifiers() & java.lang.reflect.Modifier.PUBLIC) != 0) {
                // getMethod also finds public methods inherited from superclasses and interfaces,
                // so a public class whose public ancestor declares the method still matches.
                method = cls.getMethod(methodName, parameterTypes);
                int modifiers = method.getModifiers();
                if ((modifiers & java.lang.reflect.Modifier.PUBLIC) != 0) {
                    return method;
                }
                return null;
            }
            return findAccessibleMethod(cls.getSuperclass(), methodName, parameterTypes);
        } catch (NoSuchMethodException unused) {
            // method is still null here, because the only assignment is the result of the
            // getMethod call that threw, so a missing method gives null.
            return method;
        }
    }

    /**
     * Looks up the method named in second with the parameter types in third. The method is
     * returned only if first is null, meaning any return type is accepted, or if its return type
     * can be assigned to the class in first. Example: first set to byte[].class rejects a method
     * that returns String.
     */
    public Method findMethodReturning(Class<?> cls) {
        Method accessibleMethod = findAccessibleMethod(cls, (String) this.second, (Class[]) this.third);
        if (accessibleMethod != null) {
            if (((Class) this.first) == null || ((Class) this.first).isAssignableFrom(accessibleMethod.getReturnType())) {
                return accessibleMethod;
            }
            return null;
        }
        return null;
    }

    /**
     * Runs on the transport side. The final status and trailers are passed to a CallClosedTask on
     * the call's executor, so the listener sees the close on the same executor as headers and
     * messages.
     */
    public void closeCall(za.RpcStatus status, za.CallMetadata trailers) {
        bb.ClientCall call = (bb.ClientCall) this.third;
        za.Deadline deadline = call.callOptions.deadline;
        call.context.getClass();
        // A CANCELLED status on a call whose deadline has expired is turned into a DEADLINE_EXCEEDED
        // status. That status carries the insight text and has empty trailers.
        if (status.code == za.StatusCode.CANCELLED && deadline != null && deadline.isExpired()) {
            PluginHandler insight = new PluginHandler(4);
            call.stream.appendTimeoutInsight(insight);
            status = za.RpcStatus.DEADLINE_EXCEEDED.augmentDescription("ClientCall was cancelled at or after deadline. " + insight);
            trailers = new za.CallMetadata();
        }
        jb.TraceHooks.linkOut();
        call.callExecutor.execute(new bb.CallClosedTask(this, status, trailers));
    }

    /**
     * backendName sits in first, extras in second and priority in third. extras may be null.
     * Example: with neither backendName nor priority set, the report text ends in " backendName
     * priority".
     */
    public e4.TransportContext build2() {
        // Each missing property adds its name to the message. If report returns, null is returned.
        String strConcat = ((String) this.first) == null ? " backendName" : "";
        if (((b4.EventPriority) this.third) == null) {
            strConcat = strConcat.concat(" priority");
        }
        if (strConcat.isEmpty()) {
            return new e4.TransportContext((String) this.first, (byte[]) this.second, (b4.EventPriority) this.third);
        }
        okhttp3.ProblemReporter.report("Missing required properties:".concat(strConcat));
        return null;
    }

    // Joins the literal segments with the values of the placeholders between them.
    public String buildUrl(String representationId, long segmentNumber, long time, int bandwidth) {
        // Template layout: first holds one more literal than there are placeholders, second holds
        // one placeholder code per placeholder, and third holds a format string at the same index.
        // Example: literals ["seg-", "_", ".m4s"], codes [1, 2] and format "%05d" at index 1, with
        // representationId v1 and segmentNumber 7, give seg-v1_00007.m4s.
        ArrayList formats = (ArrayList) this.third;
        ArrayList identifiers = (ArrayList) this.second;
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (true) {
            int size = identifiers.size();
            ArrayList literals = (ArrayList) this.first;
            if (i >= size) {
                // The trailing literal after the last placeholder is always appended, so first
                // must have identifiers.size() + 1 entries, or get throws
                // IndexOutOfBoundsException.
                return builder.append((String) literals.get(identifiers.size())).toString();
            }
            builder.append((String) literals.get(i));
            // Code 1 inserts the representation id unformatted. Codes 2, 3 and 4 format the
            // number, bandwidth or time with Locale.US so digits do not vary by device locale. Any
            // other code inserts nothing between the two literals.
            if (((Integer) identifiers.get(i)).intValue() == 1) {
                builder.append(representationId);
            } else if (((Integer) identifiers.get(i)).intValue() == 2) {
                builder.append(String.format(Locale.US, (String) formats.get(i), Long.valueOf(segmentNumber)));
            } else if (((Integer) identifiers.get(i)).intValue() == 3) {
                builder.append(String.format(Locale.US, (String) formats.get(i), Integer.valueOf(bandwidth)));
            } else if (((Integer) identifiers.get(i)).intValue() == 4) {
                builder.append(String.format(Locale.US, (String) formats.get(i), Long.valueOf(time)));
            }
            i++;
        }
    }

    /**
     * Adds to map the overlays of the given document ids in one collection of the current user,
     * whose uid sits in third.
     */
    public void collectOverlays(HashMap map, k7.BackgroundQueue executor, e7.ResourcePath path, ArrayList documentIds) {
        // With no ids there is nothing to put in the IN list, so no statement runs. getOverlays
        // depends on this for its first call, which passes an empty list.
        if (documentIds.isEmpty()) {
            return;
        }
        // The fixed arguments are the uid and the encoded collection path. The document ids are
        // the values LongQuery spreads over the IN list, which the closing ")" finishes.
        b7.LongQuery query = new b7.LongQuery((d7.SqlitePersistence) this.first, "SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id IN (", Arrays.asList(this.third, PathUtils.encodePath(path)), documentIds, ")");
        // One statement runs per pass while query.remaining still has items, and every pass adds to the
        // same map.
        while (((Iterator) query.remaining).hasNext()) {
            Cursor cursor = query.nextStatement().runQuery();
            try {
                while (cursor.moveToNext()) {
                    readOverlayRow(executor, map, cursor);
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
        }
    }

    /**
     * Column values come straight from document_overlays: the blob is parsed as an overlay
     * message, turned into a mutation by the remote serializer in second's local serializer, and
     * paired with the largest batch id.
     */
    public f7.Overlay parseOverlay(byte[] blob, int largestBatchId) {
        h2.RemoteSerializer serializer;
        try {
            serializer = (h2.RemoteSerializer) ((u9.LocalSerializer) this.second).remoteSerializer;
            return new f7.Overlay(largestBatchId, serializer.decodeMutation(OverlayMessage.parse(blob)));
        } catch (com.google.protobuf.InvalidMessageException e) {
            d5.Util.fail("Overlay failed to parse: %s", e);
            // d5.Util.fail is expected to throw. If it returned, throw null would raise a
            // NullPointerException instead.
            throw null;
        }
    }

    /**
     * Reads one overlay row: column 0 is the serialized mutation and column 1 the largest batch
     * id, matching the SELECT order used by every overlay query here.
     */
    public void readOverlayRow(k7.BackgroundQueue executor, Map map, Cursor cursor) {
        byte[] blob = cursor.getBlob(0);
        int i = cursor.getInt(1);
        d7.OverlayParseTask task = new d7.OverlayParseTask(this, blob, i, map, 0);
        // A cursor that holds only this row is parsed right away on the caller's thread. Otherwise
        // parsing goes to the executor, so callers must drain it before they read map.
        if (cursor.isFirst() && cursor.isLast()) {
            task.run();
            return;
        }
        executor.submit(task);
    }

    /**
     * Unregisters the key in second from the activity result registry in first and logs and drops
     * any result still waiting for it.
     */
    public void dropPendingResult() {
        b.ActivityResultRegistry registry = (b.ActivityResultRegistry) this.first;
        String key = (String) this.second;
        Bundle bundle = registry.pendingResults;
        LinkedHashMap linkedHashMap = registry.parsedPendingResults;
        // The request-code mapping is kept while registry.launchedKeys still contains the key.
        if (!registry.launchedKeys.contains(key)) {
            Integer num = (Integer) registry.keyToRc.remove(key);
            if (num != null) {
                registry.rcToKey.remove(num);
            }
        }
        // The callback is removed whether or not the key was launched, so a late result for it is
        // logged and dropped below instead of being delivered.
        registry.keyToCallback.remove(key);
        if (linkedHashMap.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + linkedHashMap.get(key));
            linkedHashMap.remove(key);
        }
        if (bundle.containsKey(key)) {
            Object parcelable;
            // From API 34 the read goes through u.BundleCompat.getParcelable. Earlier versions read the bundle and
            // discard any value that is not a d.ActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                parcelable = u.BundleCompat.getParcelable(key, bundle);
            } else {
                parcelable = bundle.getParcelable(key);
                if (!d.ActivityResult.class.isInstance(parcelable)) {
                    parcelable = null;
                }
            }
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parcelable);
            bundle.remove(key);
        }
        if (registry.keyToLifecycleContainers.get(key) == null) {
            return;
        }
        z0.NullChecks.throwNpe();
    }

    /**
     * Sends a semantics action with no arguments to the engine through the FlutterJNI kept in
     * second by the tag 17 constructor.
     */
    public void dispatchSemanticsAction2(int virtualViewId, io.flutter.view.SemanticsAction action) {
        ((FlutterJNI) this.second).dispatchSemanticsAction(virtualViewId, action);
    }

    /**
     * Same as the method above but forwards args as well, for actions that carry a value.
     */
    public void dispatchSemanticsActionWithArgs(int virtualViewId, io.flutter.view.SemanticsAction action, Serializable args) {
        ((FlutterJNI) this.second).dispatchSemanticsAction(virtualViewId, action, args);
    }

    /**
     * Replaces the loudness controller in third with one for the new audio session. The old one is
     * closed first, so at most one controller is held at a time.
     */
    public void createLoudnessController(int sessionId) {
        LoudnessCodecController oldController = (LoudnessCodecController) this.third;
        if (oldController != null) {
            oldController.close();
            this.third = null;
        }
        LoudnessCodecController controller = h1.LoudnessControllerFactory.create(sessionId, new h1.LoudnessUpdateListener(this));
        this.third = controller;
        // Every known codec is offered to the new controller. A codec it refuses is dropped from
        // the set, so the set in first lists only codecs the current controller accepted.
        Iterator it = ((HashSet) this.first).iterator();
        while (it.hasNext()) {
            MediaCodec mediaCodec = (MediaCodec) it.next();
            if (!controller.addMediaCodec(mediaCodec)) {
                it.remove();
            }
        }
    }

    /**
     * Runs the query and passes the same cursor, moved to each row in turn, to consumer. Returns
     * how many rows were seen, for example 3 for three rows and 0 for an empty result. The
     * consumer must not keep the cursor, because it is closed before this method returns.
     */
    public int forEachRow(java.util.function.Consumer<Object> consumer) {
        Cursor cursor = runQuery();
        int i = 0;
        while (cursor.moveToNext()) {
            try {
                i++;
                // If the consumer throws, the cursor is closed and the same exception is rethrown.
                // A failure while closing is attached as suppressed.
                consumer.accept(cursor);
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
        }
        cursor.close();
        return i;
    }

    /**
     * Returns the model stored under key str in the view model store, or creates one with the
     * factory when the stored entry is missing or has a different class.
     */
    public androidx.lifecycle.ViewModel getOrCreateViewModel(Class cls, String str) {
        androidx.lifecycle.ViewModelFactory factory = (androidx.lifecycle.ViewModelFactory) this.second;
        LinkedHashMap viewModels = ((androidx.lifecycle.ViewModelStore) this.first).map;
        androidx.lifecycle.ViewModel viewModel = (androidx.lifecycle.ViewModel) viewModels.get(str);
        // A cached model of the requested class is reused. With a SavedStateViewModelFactory whose lifecycle is set, it
        // is attached to the saved-state registry again.
        if (cls.isInstance(viewModel)) {
            androidx.lifecycle.SavedStateViewModelFactory keyedFactory = factory instanceof androidx.lifecycle.SavedStateViewModelFactory ? (androidx.lifecycle.SavedStateViewModelFactory) factory : null;
            if (keyedFactory == null) {
                viewModel.getClass();
            } else {
                androidx.lifecycle.Lifecycle lifecycle = keyedFactory.lifecycle;
                if (lifecycle != null) {
                    da.SavedStateRegistry savedStateRegistry = keyedFactory.registry;
                    savedStateRegistry.getClass();
                    androidx.lifecycle.SavedStateAttacher.attach(viewModel, savedStateRegistry, lifecycle);
                }
            }
            viewModel.getClass();
            return viewModel;
        }
        ac.CreationExtras extras = (ac.CreationExtras) this.third;
        // The factory sees a copy of the extras from third with the key added under
        // androidx.lifecycle.ViewModelKey.instance, so the extras kept in this holder are left as
        // they were.
        n0.MutableCreationExtras creationExtras = new n0.MutableCreationExtras(extras);
        androidx.lifecycle.ViewModelKey key = androidx.lifecycle.ViewModelKey.instance;
        LinkedHashMap extrasMap = creationExtras.map;
        extrasMap.put(key, str);
        try {
            viewModel = factory.create(cls, creationExtras);
        } catch (AbstractMethodError unused) {
            viewModel = factory.create(cls);
        }
        viewModel.getClass();
        // A model stored under the same key is replaced and cleared.
        androidx.lifecycle.ViewModel previous = (androidx.lifecycle.ViewModel) viewModels.put(str, viewModel);
        if (previous != null) {
            previous.clear();
        }
        return viewModel;
    }

    /**
     * Reads attribute index from the typed array in second. A resource reference goes through
     * h.DrawableManager with the context in first. An attribute without a resource id falls back
     * to the typed array itself.
     */
    public Drawable loadDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.second;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Context context = (Context) this.first;
                int i2 = g.a_2.a;
                return h.DrawableManager.get().getDrawable(context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Loads the font named by attribute index of the typed array in second. Returns null without
     * calling fontCallback when the attribute has no resource id or the context is restricted.
     */
    public Typeface loadFont(int index, int style, eb.FontCallback fontCallback) {
        int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
        Typeface typeface = null;
        if (resourceId != 0) {
            // The TypedValue is created once and kept in third, so later calls reuse it. The same
            // holder should therefore not load fonts on two threads at once.
            if (this.third == null) {
                this.third = new TypedValue();
            }
            Context context = (Context) this.first;
            TypedValue typedValue = (TypedValue) this.third;
            int i3 = r.e_2.a;
            if (!context.isRestricted()) {
                Resources resources = context.getResources();
                resources.getValue(resourceId, typedValue, true);
                CharSequence string = typedValue.string;
                if (string == null) {
                    // A resource that resolves to no string value has no file name, so it is
                    // reported as not being a font.
                    throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" ("
                            + Integer.toHexString(resourceId) + ") is not a Font: " + typedValue);
                }
                String file = string.toString();
                // Only files under res/ are loaded. Anything else reports failure to the callback
                // and returns null.
                if (!file.startsWith("res/")) {
                    fontCallback.onFailed();
                } else {
                    int assetCookie = typedValue.assetCookie;
                    android.util.LruCache<Object, Object> typefaceCache = s.TypefaceLoader.cache;
                    // The cache key combines resource id, file, asset cookie and style, so each
                    // style is cached separately.
                    Typeface cached = (Typeface) typefaceCache.get(s.TypefaceLoader.cacheKey(resources, resourceId, file, assetCookie, style));
                    if (cached != null) {
                        // A cached typeface is returned at once, but the callback still gets it
                        // later through a post to the main looper, never during this call.
                        new Handler(Looper.getMainLooper()).post(new ka.FontCallbackTask(20, fontCallback, cached));
                        typeface = cached;
                    } else {
                        try {
                            // An XML file is a font family description. Its result, including any
                            // asynchronous loading, comes entirely from
                            // s.TypefaceLoader.loadFamily.
                            if (file.toLowerCase().endsWith(".xml")) {
                                r.ParsedFontFamily familyEntry = d5.Util.parseFontFamily(resources.getXml(resourceId), resources);
                                if (familyEntry == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                                    fontCallback.onFailed();
                                    return typeface;
                                }
                                return s.TypefaceLoader.loadFamily(context, familyEntry, resources, resourceId, file, typedValue.assetCookie, style, fontCallback);
                            }
                            int fileCookie = typedValue.assetCookie;
                            Typeface loaded = s.TypefaceLoader.instance.loadFile(context, resources, resourceId, file, style);
                            // Only a successful load is cached, so a failed file is tried again on
                            // the next call.
                            if (loaded != null) {
                                typefaceCache.put(s.TypefaceLoader.cacheKey(resources, resourceId, file, fileCookie, style), loaded);
                            }
                            if (loaded != null) {
                                new Handler(Looper.getMainLooper()).post(new ka.FontCallbackTask(20, fontCallback, loaded));
                            } else {
                                fontCallback.onFailed();
                            }
                            return loaded;
                        } catch (XmlPullParserException e) {
                            // Parse and read errors are only logged. Control then reaches the
                            // onFailed call below and the method returns null.
                            Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(file), e);
                        } catch (IOException e) {
                            Log.e("ResourcesCompat", "Failed to read xml resource ".concat(file), e);
                        }
                        fontCallback.onFailed();
                    }
                }
                return typeface;
            }
        }
        return null;
    }

    /**
     * Maps only the first row of the result and ignores the rest. An empty result gives null
     * without calling mapper. The cursor is closed on every path, including when mapper throws.
     */
    public Object mapFirstRow(java.util.function.Function<Object, Object> mapper) {
        Cursor cursor = runQuery();
        try {
            if (cursor.moveToFirst()) {
                Object result = mapper.apply(cursor);
                if (cursor != null) {
                    cursor.close();
                }
                return result;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
    }

    /**
     * Returns the typed array in second to the system. loadDrawable and loadFont must not run on
     * this holder after this call.
     */
    public void recycleAttributes() {
        ((TypedArray) this.second).recycle();
    }

    /**
     * The controller is told only about codecs that were in the set, and only when a controller
     * exists, so removing an unknown codec changes nothing.
     */
    public void removeCodec(MediaCodec mediaCodec) {
        LoudnessCodecController controller;
        if (((HashSet) this.first).remove(mediaCodec) && (controller = (LoudnessCodecController) this.third) != null) {
            controller.removeMediaCodec(mediaCodec);
        }
    }

    /**
     * Sends one client event to the transport runtime in third. The event gets a transport context
     * that copies backend name and extras from first but uses the default priority.
     */
    public void logEvent(b4.ClientEvent clientEvent) {
        e4.TransportRuntime runtime = (e4.TransportRuntime) this.third;
        e4.TransportContext context = (e4.TransportContext) this.first;
        b4.PayloadEncoding encoding = (b4.PayloadEncoding) this.second;
        j4.EventScheduler scheduler = runtime.scheduler;
        ScheduleCompletion completion = new ScheduleCompletion(8);
        MultiHolder builder = e4.TransportContext.builder();
        builder.setBackendName(context.backendName);
        builder.third = b4.EventPriority.DEFAULT;
        builder.second = context.extras;
        e4.TransportContext transportContext = builder.build2();
        com.google.android.gms.internal.firebase_auth_api.TransportEventBuilder eventBuilder = new com.google.android.gms.internal.firebase_auth_api.TransportEventBuilder();
        eventBuilder.autoMetadata = new HashMap();
        // Event and uptime timestamps come from the runtime's own clocks, so they match the
        // runtime's clock sources and not System time.
        eventBuilder.eventMillis = runtime.eventClock.getTime();
        eventBuilder.uptimeMillis = runtime.uptimeClock.getTime();
        eventBuilder.transportName = "FCM_CLIENT_EVENT_LOGGING";
        y7.ClientEventPayload payload = clientEvent.payload;
        k4.WorkScheduler encoder = EventEncoders.a;
        encoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // The payload is written into memory with the shared encoder and wrapped with the
            // encoding from second as the event's encoded payload.
            encoder.encode(byteArrayOutputStream, payload);
        } catch (IOException unused) {
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        eventBuilder.encodedPayload = new e4.EncodedPayload(encoding, byteArray);
        eventBuilder.code = null;
        e4.TransportEvent event = eventBuilder.build();
        // Scheduling runs on the scheduler's executor, so logEvent returns before the event is
        // stored or sent.
        scheduler.executor.execute(new ScheduleEventTask(scheduler, transportContext, completion, event));
    }

    /**
     * Invokes the method described by this holder on the socket. An exception thrown by the target
     * comes back as InvocationTargetException. A missing or inaccessible method is an
     * AssertionError.
     */
    public Object invokeOrThrow(SSLSocket socket, Object... args) throws InvocationTargetException {
        Method method = findMethodReturning(socket.getClass());
        if (method != null) {
            try {
                return method.invoke(socket, args);
            } catch (IllegalAccessException e) {
                AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + method);
                assertionError.initCause(e);
                throw assertionError;
            }
        }
        throw new AssertionError("Method " + ((String) this.second) + " not supported for object " + socket);
    }

    /**
     * For optional socket methods: nothing happens when the socket's class lacks the method, and
     * an access failure is ignored. An exception from the method itself is rethrown as is when it
     * is a RuntimeException, and otherwise wrapped in an AssertionError.
     */
    public void invokeQuietly(SSLSocket socket, Object... args) {
        Method method = findMethodReturning(socket.getClass());
        if (method == null) {
            return;
        }
        try {
            method.invoke(socket, args);
        } catch (IllegalAccessException unused) {
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    /**
     * Like invokeOrThrow, but a checked exception from the target becomes an AssertionError and a
     * RuntimeException passes through unchanged.
     */
    public Object invokeUnchecked(SSLSocket socket, Object... args) {
        try {
            return invokeOrThrow(socket, args);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    // Looks the key up in the reference set, in each queue's references and finally in the optional set in first.
    public boolean isReferenced(e7.DocumentKey key) {
        d7.MemoryPersistence persistence = (d7.MemoryPersistence) this.second;
        if (!persistence.targetCache.references.containsKey(key)) {
            Iterator iterator = persistence.mutationQueues.values().iterator();
            boolean found;
            do {
                if (!iterator.hasNext()) {
                    o7.MultiRoleHandler pinned = (o7.MultiRoleHandler) this.first;
                    return pinned != null && pinned.containsKey(key);
                }
                d7.MemoryMutationQueue queue = (d7.MemoryMutationQueue) iterator.next();
                queue.getClass();
                found = false;
                // The search starts at the entry for (key, 0). A hit needs the first entry at or
                // after it to carry the same key. Otherwise this queue holds no reference to the
                // key and the loop moves on.
                d7.DocumentReference reference = new d7.DocumentReference(key, 0);
                p6.KeyIterator range = queue.references.keysFrom(reference);
                if (range.entries.hasNext()) {
                    found = ((d7.DocumentReference) range.next()).key.equals(key);
                }
            } while (!found);
        }
        return true;
    }

    /**
     * Ensures a line is buffered in third and reports whether one exists. Queued lines in second
     * come first and are taken as they are. Lines from the reader are trimmed and blank ones
     * skipped, so "  ", "" and " abc " yield "abc".
     */
    public boolean advance() throws IOException {
        if (this.third == null) {
            ArrayDeque pendingLines = (ArrayDeque) this.second;
            if (pendingLines.isEmpty()) {
                do {
                    String line = ((BufferedReader) this.first).readLine();
                    this.third = line;
                    // At end of input third is left null, so later calls read the reader again and
                    // keep returning false.
                    if (line == null) {
                        return false;
                    }
                    this.third = line.trim();
                } while (((String) this.third).isEmpty());
            } else {
                Object pending = pendingLines.poll();
                pending.getClass();
                this.third = (String) pending;
            }
        }
        return true;
    }

    /**
     * Takes the buffered line and clears third, so the next call moves past it. With nothing left
     * it ends in ScheduleCompletion.throwNoSuchElement().
     */
    public String nextLine() throws IOException {
        if (advance()) {
            String line = (String) this.third;
            this.third = null;
            return line;
        }
        ScheduleCompletion.throwNoSuchElement();
        return null;
    }

    /**
     * Builder step for build2: stores a non-null backend name in first. A null name goes to
     * z0.NullChecks.throwNpe with the message "Null backendName".
     */
    public void setBackendName(String backendName) {
        if (backendName != null) {
            this.first = backendName;
            return;
        }
        z0.NullChecks.throwNpe("Null backendName");
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        long[] times = (long[]) this.third;
        int index = u0.MediaUtil.binarySearchCeil(times, timeUs, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public void consume(u0.ByteReader data) {
        ((u0.TimestampAdjuster) this.second).getClass();
        String str = u0.MediaUtil.DEVICE;
        u0.TimestampAdjuster adjuster = (u0.TimestampAdjuster) this.second;
        long timeUs;
        synchronized (adjuster) {
            long lastTimestampUs = adjuster.lastTimestampUs;
            timeUs = lastTimestampUs != -9223372036854775807L ? lastTimestampUs + adjuster.offsetUs : adjuster.getFirstSampleTimestampUs();
        }
        u0.TimestampAdjuster offsetAdjuster = (u0.TimestampAdjuster) this.second;
        long offsetUs;
        synchronized (offsetAdjuster) {
            offsetUs = offsetAdjuster.offsetUs;
        }
        // While either value equals the sentinel -9223372036854775807L, the data is dropped and no
        // sample is written.
        if (timeUs == -9223372036854775807L || offsetUs == -9223372036854775807L) {
            return;
        }
        r0.TrackFormat format = (r0.TrackFormat) this.first;
        // The format is rebuilt and sent to the output in third only when the offset changes, so
        // the output sees one format update per offset change.
        if (offsetUs != format.subsampleOffsetUs) {
            r0.TrackFormatBuilder formatBuilder = format.toBuilder();
            formatBuilder.subsampleOffsetUs = offsetUs;
            r0.TrackFormat newFormat = new r0.TrackFormat(formatBuilder);
            this.first = newFormat;
            ((w1.TrackOutput) this.third).format(newFormat);
        }
        // All remaining bytes form a single sample, marked as a key frame, starting at offset 0
        // with no encryption data.
        int size = data.bytesLeft();
        ((w1.TrackOutput) this.third).sampleData(size, data);
        ((w1.TrackOutput) this.third).sampleMetadata(timeUs, MediaCodec.BUFFER_FLAG_KEY_FRAME, size, 0, null);
    }

    /**
     * Binds arguments for the next runQuery. Each call replaces the earlier cursor factory in
     * third.
     */
    public void setArgs(Object... objArr) {
        this.third = new d7.BindingCursorFactory(objArr, 0);
    }

    @Override
    public void init(u0.TimestampAdjuster timestampAdjuster, w1.ExtractorOutput extractorOutput, d3.TrackIdGenerator idGenerator) {
        this.second = timestampAdjuster;
        idGenerator.generateNewId();
        idGenerator.checkGenerated();
        w1.TrackOutput output = extractorOutput.track(idGenerator.currentId, 5);
        this.third = output;
        output.format((r0.TrackFormat) this.first);
    }

    /**
     * first is the database and second the SQL text. Without setArgs, third is null and the SQL
     * runs with no bound arguments.
     */
    public Cursor runQuery() {
        String sql = (String) this.second;
        d7.BindingCursorFactory cursorFactory = (d7.BindingCursorFactory) this.third;
        SQLiteDatabase db = (SQLiteDatabase) this.first;
        return cursorFactory != null ? db.rawQueryWithFactory(cursorFactory, sql, null, null) : db.rawQuery(sql, null);
    }

    @Override
    public void headersRead(za.CallMetadata headers) {
        bb.ClientCall call = (bb.ClientCall) this.third;
        jb.TraceHooks.traceTask();
        try {
            jb.TraceHooks.attachTag();
            jb.TraceHooks.linkOut();
            call.callExecutor.execute(new bb.InboundDataTask(this, headers));
        } catch (Throwable th) {
            try {
                jb.TraceHooks.INSTANCE.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        jb.TraceHooks.INSTANCE.getClass();
    }

    @Override
    public void saveOverlays(int largestBatchId, HashMap map) {
        d7.SqlitePersistence persistence = (d7.SqlitePersistence) this.first;
        u9.LocalSerializer serializer = (u9.LocalSerializer) this.second;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            e7.DocumentKey key = (e7.DocumentKey) entry.getKey();
            f7.Mutation overlay = (f7.Mutation) entry.getValue();
            // A null mutation stops the loop with a NullPointerException that names the key.
            // Entries written before it stay written.
            if (overlay == null) {
                String message = "null value for key: " + key;
                throw new NullPointerException(message);
            }
            persistence.execute("INSERT OR REPLACE INTO document_overlays (uid, collection_group, collection_path, document_id, largest_batch_id, overlay_mutation) VALUES (?, ?, ?, ?, ?, ?)", this.third, key.collectionGroup(), PathUtils.encodePath(key.path.parent()), key.path.lastSegment(), Integer.valueOf(largestBatchId), ((h2.RemoteSerializer) serializer.remoteSerializer).encodeMutation(overlay).toByteArray());
        }
    }

    @Override
    public void closed(za.RpcStatus status, bb.RpcProgress progress, za.CallMetadata trailers) {
        jb.TraceHooks.traceTask();
        try {
            jb.TraceHooks.attachTag();
            closeCall(status, trailers);
        } catch (Throwable th) {
            try {
                jb.TraceHooks.INSTANCE.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        jb.TraceHooks.INSTANCE.getClass();
    }

    @Override
    public void onReady() {
        bb.ClientCall call = (bb.ClientCall) this.third;
        za.MethodType methodType = (za.MethodType) call.method.type;
        methodType.getClass();
        // Unary and server-streaming calls return here. Only other method types get the CallReadyTask.
        if (methodType == za.MethodType.UNARY || methodType == za.MethodType.SERVER_STREAMING) {
            return;
        }
        jb.TraceHooks.traceTask();
        try {
            jb.TraceHooks.attachTag();
            jb.TraceHooks.linkOut();
            call.callExecutor.execute(new bb.CallReadyTask(this));
        } catch (Throwable th) {
            try {
                jb.TraceHooks.INSTANCE.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        jb.TraceHooks.INSTANCE.getClass();
    }

    @Override
    public Object get() {
        switch (this.tag) {
            case 22:
                n7.WallClock eventClock = new n7.WallClock();
                jb.ClockSettings uptimeClock = new jb.ClockSettings(20);
                j4.EventScheduler scheduler = (j4.EventScheduler) ((com.google.android.gms.internal.firebase_auth_api.FixedProvider) this.first).get();
                b7.EventUploader uploader = (b7.EventUploader) ((h.UploaderProvider) this.second).get();
                SqliteRemoteDocumentCache remoteCache = (SqliteRemoteDocumentCache) ((k4.WorkInitializerProvider) this.third).get();
                return new e4.TransportRuntime(eventClock, uptimeClock, scheduler, uploader, remoteCache);
            default:
                Context context = (Context) ((kb.InstanceProvider) this.first).get();
                l4.EventStore eventStore = (l4.EventStore) ((kb.InstanceProvider) this.second).get();
                k4.SchedulerConfig config = (k4.SchedulerConfig) ((jb.ClockSettings) this.third).get();
                return new k4.WorkScheduler(context, eventStore, config, 0);
        }
    }

    @Override
    public void stop() {
        k4.WorkScheduler worker = (k4.WorkScheduler) this.first;
        if (worker != null) {
            worker.cancel();
        }
    }

    @Override
    public void setPinned(o7.MultiRoleHandler pinned) {
        this.first = pinned;
    }

    @Override
    public void recheckReferences(e7.DocumentKey key) {
        if (!isReferenced(key)) {
            ((HashSet) this.third).add(key);
        } else {
            ((HashSet) this.third).remove(key);
        }
    }

    @Override
    public HashMap getOverlays(TreeSet keys) {
        // Natural order keeps keys of the same collection next to each other, so each collection
        // gets exactly one collectOverlays batch.
        d5.Util.hardAssert("getOverlays() requires natural order", keys.comparator() == null);
        HashMap map = new HashMap();
        k7.BackgroundQueue executor = new k7.BackgroundQueue();
        e7.ResourcePath path = e7.ResourcePath.EMPTY;
        ArrayList documentIds = new ArrayList();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            e7.DocumentKey key = (e7.DocumentKey) it.next();
            // Example: keys a/1, a/2 and b/1. The first key changes path from EMPTY while the list
            // is still empty, so that call does nothing. Then a gets [1, 2] and the final call
            // after the loop handles b with [1].
            if (!path.equals(key.collectionPath())) {
                collectOverlays(map, executor, path, documentIds);
                path = key.collectionPath();
                documentIds.clear();
            }
            documentIds.add(key.path.lastSegment());
        }
        collectOverlays(map, executor, path, documentIds);
        // The map is returned only after executor.drain() runs, once every query has submitted its
        // rows.
        executor.drain();
        return map;
    }

    @Override
    public f7.Overlay getOverlay(e7.DocumentKey key) {
        String documentId = key.path.lastSegment();
        MultiHolder statement = ((d7.SqlitePersistence) this.first).query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id = ?");
        statement.setArgs(this.third, PathUtils.encodePath(key.path.parent()), documentId);
        Cursor cursor = statement.runQuery();
        try {
            if (cursor.moveToFirst()) {
                f7.Overlay overlay = parseOverlay(cursor.getBlob(0), cursor.getInt(1));
                if (cursor != null) {
                    cursor.close();
                }
                return overlay;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
    }

    @Override
    public HashMap getOverlaysForCollectionGroup(int sinceBatchId, int count, String collectionGroup) {
        HashMap map = new HashMap();
        String[] lastPath = new String[1];
        String[] lastDocumentId = new String[1];
        int[] lastBatchId = new int[1];
        k7.BackgroundQueue executor = new k7.BackgroundQueue();
        d7.SqlitePersistence persistence = (d7.SqlitePersistence) this.first;
        MultiHolder statement = persistence.query("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
        statement.setArgs(this.third, collectionGroup, Integer.valueOf(sinceBatchId), Integer.valueOf(count));
        // The page reader receives the arrays and records the batch id, path and document id of
        // the row it reads, so lastPath[0] stays null when the page was empty.
        statement.forEachRow(new d7.OverlayPageReader(this, lastBatchId, lastPath, lastDocumentId, executor, map));
        if (lastPath[0] == null) {
            return map;
        }
        // Rows of the last page's batch that sort after its last row are read too, so a batch is
        // never split across calls and the result can hold more than count overlays.
        MultiHolder remainingStatement = persistence.query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
        remainingStatement.setArgs(this.third, collectionGroup, lastPath[0], lastPath[0], lastDocumentId[0], Integer.valueOf(lastBatchId[0]));
        Cursor cursor = remainingStatement.runQuery();
        while (cursor.moveToNext()) {
            try {
                readOverlayRow(executor, map, cursor);
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
        }
        cursor.close();
        executor.drain();
        return map;
    }

    @Override
    public void removeTarget(d7.TargetData targetData) {
        // Works on the target cache of the memory persistence in second. The key set in third must
        // exist, so this runs between onTransactionStarted and onTransactionCommitted.
        d7.MemoryTargetCache targetCache = ((d7.MemoryPersistence) this.second).targetCache;
        // The target's keys are added for the commit-time check before its references are removed
        // from targetCache.references.
        Iterator it = targetCache.references.keysFor(targetData.targetId).iterator();
        while (it.hasNext()) {
            ((HashSet) this.third).add((e7.DocumentKey) it.next());
        }
        targetCache.targets.remove(targetData.target);
        targetCache.references.removeTarget(targetData.targetId);
    }

    @Override
    public long getEventTime(int index) {
        long[] times = (long[]) this.third;
        // index must satisfy 0 <= index < third.length. third holds two entries per cue.
        w0.ArgumentChecks.checkArgument(index >= 0);
        w0.ArgumentChecks.checkArgument(index < times.length);
        return times[index];
    }

    @Override
    public void onTransactionCommitted() {
        o7.MultiRoleHandler remoteDocuments = ((d7.MemoryPersistence) this.second).remoteDocuments;
        ArrayList orphaned = new ArrayList();
        // Keys collected during the transaction are checked again at commit. Only those no longer
        // referenced are passed to remoteDocuments.removeDocuments.
        for (e7.DocumentKey key : (HashSet<e7.DocumentKey>) this.third) {
            if (!isReferenced(key)) {
                orphaned.add(key);
            }
        }
        remoteDocuments.removeDocuments(orphaned);
        // After commit the set is gone. onTransactionStarted() must create a new one before r, w, x,
        // recheckReferences or removeTarget run again, or they throw a NullPointerException.
        this.third = null;
    }

    @Override
    public void onTransactionStarted() {
        // Any set left from an earlier transaction is replaced, so removal candidates never carry
        // over between transactions.
        this.third = new HashSet();
    }

    @Override
    public HashMap getOverlaysForCollection(e7.ResourcePath path, int sinceBatchId) {
        HashMap map = new HashMap();
        k7.BackgroundQueue executor = new k7.BackgroundQueue();
        MultiHolder statement = ((d7.SqlitePersistence) this.first).query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND largest_batch_id > ?");
        statement.setArgs(this.third, PathUtils.encodePath(path), Integer.valueOf(sinceBatchId));
        Cursor cursor = statement.runQuery();
        while (cursor.moveToNext()) {
            try {
                readOverlayRow(executor, map, cursor);
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
        }
        cursor.close();
        // Draining waits for rows that readOverlayRow handed to the executor. Without it the map
        // could be returned before they are added.
        executor.drain();
        return map;
    }

    @Override
    public void r(e7.DocumentKey key) {
        ((HashSet) this.third).add(key);
    }

    @Override
    public void removeOverlaysForBatchId(int batchId) {
        ((d7.SqlitePersistence) this.first).execute("DELETE FROM document_overlays WHERE uid = ? AND largest_batch_id = ?", this.third, Integer.valueOf(batchId));
    }

    @Override
    public void start() {
        k7.AsyncQueue asyncQueue = (k7.AsyncQueue) this.second;
        BackfillTask backfillTask = new BackfillTask(this, 10);
        this.first = asyncQueue.schedule(k7.TimerId.INDEX_BACKFILL, 15000L, backfillTask);
    }

    @Override
    public void messagesAvailable(androidx.lifecycle.PluginCallHandler message) {
        bb.ClientCall call = (bb.ClientCall) this.third;
        jb.TraceHooks.traceTask();
        try {
            jb.TraceHooks.attachTag();
            jb.TraceHooks.linkOut();
            call.callExecutor.execute(new bb.InboundDataTask(this, message));
        } catch (Throwable th) {
            try {
                jb.TraceHooks.INSTANCE.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        jb.TraceHooks.INSTANCE.getClass();
    }

    @Override
    public List getCues(long timeUs) {
        List list = (List) this.first;
        ArrayList activeCues = new ArrayList();
        ArrayList cuesWithoutLine = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            long[] times = (long[]) this.second;
            int i2 = i * 2;
            long startTimeUs = times[i2];
            c3.TimedCue cueInfo = (c3.TimedCue) list.get(i);
            if (startTimeUs <= timeUs && timeUs < times[i2 + 1]) {
                t0.SubtitleCue cueData = cueInfo.cue;
                // A cue whose line is -Float.MAX_VALUE goes through the sort below. It is
                // rebuilt with line -1 - i3, so in sorted order the values are -1, -2, -3 and so
                // on.
                if (cueData.line == -Float.MAX_VALUE) {
                    cuesWithoutLine.add(cueInfo);
                } else {
                    activeCues.add(cueData);
                }
            }
        }
        Collections.sort(cuesWithoutLine, new b1.MediaComparator(2));
        for (int i3 = 0; i3 < cuesWithoutLine.size(); i3++) {
            t0.SubtitleCue cue = ((c3.TimedCue) cuesWithoutLine.get(i3)).cue;
            CharSequence text = cue.text;
            Bitmap bitmap = cue.bitmap;
            Layout.Alignment alignment = cue.b;
            Layout.Alignment alignment2 = cue.c;
            int lineAnchor = cue.lineAnchor;
            float position = cue.position;
            int positionAnchor = cue.positionAnchor;
            int textSizeType = cue.textSizeType;
            float textSize = cue.textSize;
            float size = cue.size;
            float bitmapHeight = cue.bitmapHeight;
            boolean windowColorSet = cue.windowColorSet;
            int windowColor = cue.windowColor;
            int verticalType = cue.verticalType;
            float shear = cue.shear;
            int zIndex = cue.zIndex;
            activeCues.add(new t0.SubtitleCue(text, alignment, alignment2, bitmap, -1 - i3, 1, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shear, zIndex));
        }
        return activeCues;
    }

    @Override
    public long v() {
        return -1L;
    }

    @Override
    public void w(e7.DocumentKey key) {
        ((HashSet) this.third).remove(key);
    }

    @Override
    public void x(e7.DocumentKey key) {
        ((HashSet) this.third).add(key);
    }

    @Override
    public int getEventTimeCount() {
        return ((long[]) this.third).length;
    }

    @Override
    public void onMessage(ByteBuffer byteBuffer, v9.BinaryReply reply) {
        AtomicReference activeSink = (AtomicReference) this.second;
        ea.StreamHandler streamHandler = (ea.StreamHandler) this.first;
        ea.EventChannel channel = (ea.EventChannel) this.third;
        String name = channel.name;
        ea.MethodCodec codec = channel.codec;
        MethodCall call = codec.decodeMethodCall(byteBuffer);
        String method = (String) call.method;
        Object arguments = call.arguments;
        if (method.equals("listen")) {
            ea.EventSink sink = new ea.EventSink(this);
            // A second listen replaces the open stream. The handler is cancelled with null
            // arguments first, and a failure there is only logged so the new stream can still
            // open.
            if (activeSink.getAndSet(sink) != null) {
                try {
                    streamHandler.onCancel(null);
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + name, "Failed to close existing event stream", e);
                }
            }
            try {
                streamHandler.onListen(arguments, sink);
                reply.reply(codec.encodeSuccessEnvelope(null));
                return;
            } catch (RuntimeException e2) {
                // When onListen throws, the sink is cleared so a later cancel reports that there
                // is no active stream.
                activeSink.set(null);
                Log.e("EventChannel#" + name, "Failed to open event stream", e2);
                reply.reply(codec.encodeErrorEnvelope("error", e2.getMessage(), null));
                return;
            }
        }
        // Methods other than listen and cancel get a null reply.
        if (!method.equals("cancel")) {
            reply.reply(null);
            return;
        }
        if (activeSink.getAndSet(null) == null) {
            reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
            return;
        }
        try {
            streamHandler.onCancel(arguments);
            reply.reply(codec.encodeSuccessEnvelope(null));
        } catch (RuntimeException e3) {
            Log.e("EventChannel#" + name, "Failed to close event stream", e3);
            reply.reply(codec.encodeErrorEnvelope("error", e3.getMessage(), null));
        }
    }
}
