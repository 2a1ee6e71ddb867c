/*
 * Checks media helpers under Robolectric by building them through MultiHolder and Src constructors
 * and then inspecting the fields those constructors fill. The audio tests cover offload stream
 * callbacks, processor chains, loudness controllers and routed devices. The subtitle tests cover
 * cue event times, active-cue ordering, SCTE-35 section output and VobSub packet parsing. The
 * streaming tests cover segment URL templates, playlist line iteration and base URL exclusion and
 * weighted selection. The shared fixtures are a 16-bit stereo 44.1 kHz format, three base URLs,
 * and a packet with IDX text; the parse helper asserts that each parse yields exactly one timed
 * result.
 */
package parts

import android.graphics.Rect
import android.media.*
import android.os.*
import android.util.Pair
import app.core.*
import app.messaging.PluginHandler
import clock.ClockSync
import media.MediaTimer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*
import remote.cache.SqliteRemoteDocumentCache as Src
import java.io.*
import java.util.*
import java.util.concurrent.ConcurrentLinkedQueue as Clq
import java.util.zip.Deflater

@RunWith(RobolectricTestRunner::class)
class MediaTest {
  /**
   * The unset time value; parse results and syncClock are expected to report it.
   */
  private val unset = Long.MIN_VALUE + 1
  private val fmt = AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(44100)
    .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build()
  private val attrs = AudioAttributes.Builder().build()
  /**
   * The offload flag decides whether a holder can be built around the track, as offloadCallback
   * shows.
   */
  private fun track(off: Boolean) =
    AudioTrack.Builder().setAudioFormat(fmt).setAudioAttributes(attrs).setOffloadedPlayback(off).build()
  private val u1 = c1.BaseUrl("a", 1, 1)
  private val u2 = c1.BaseUrl("b", 1, 3)
  private val u3 = c1.BaseUrl("c", 2, 1)
  /**
   * An unchecked cast that lets tests seed or read a holder's map fields directly.
   */
  private fun map(o: Any?) = o as MutableMap<Any?, Any?>
  private fun eq(a: Any?, b: Any?) = assertEquals(a, b)
  private inline fun <reified T : Throwable> thr(noinline f: () -> Unit) = assertThrows(T::class.java, f)

  @Test
  fun offloadCallback() {
    // Registers direct playback support for the shared format and attributes with the shadow audio
    // system.
    ShadowAudioSystem.setDirectPlaybackSupport(fmt, attrs, 1)
    val h = AudioTrackHolder(track(true))
    val m = MultiHolder(h)
    assertTrue(m.tag == 0 && m.third === h && (m.first as Handler).looper == Looper.getMainLooper())
    // Registering another callback object fails with this message, which shows the holder already
    // registered its own on the track.
    eq("StreamEventCallback already registered",
      thr<IllegalArgumentException> { h.audioTrack.registerStreamEventCallback({}, m.second as OffloadStreamCallback) }.message)
    // A track without offload makes construction throw.
    thr<IllegalStateException> { MultiHolder(AudioTrackHolder(track(false))) }
  }

  @Test
  fun processorChain() {
    val p = Array<s0.AudioProcessor>(3) { SilenceSkippingProcessor() }
    val m = MultiHolder(p)
    // The holder appends its own silence-skipping and speed processors after the three given ones,
    // giving five entries.
    eq(listOf(p[0], p[1], p[2], m.second, m.third), (m.first as Array<*>).toList())
    val t = m.third as s0.SpeedProcessor
    val k = s0.AudioStreamFormat.NOT_SET
    eq(listOf(true, 1f, 1f, -1, k, k, k, k), listOf(m.second is SilenceSkippingProcessor, t.speed, t.pitch, t.b, t.e, t.f, t.g, t.h))
    assertTrue(t.k === s0.AudioProcessor.EMPTY_BUFFER && t.l === s0.AudioProcessor.EMPTY_BUFFER)
    // An empty input still gets those two appended processors.
    val e = MultiHolder(arrayOf<s0.AudioProcessor>()).first as Array<*>
    assertTrue(e.size == 2 && e[0] is SilenceSkippingProcessor && e[1] is s0.SpeedProcessor)
  }

  @Test
  fun loudnessAndQueue() {
    val m = MultiHolder(28)
    m.createLoudnessController(7)
    val a = m.third!!
    // Creating a controller twice for the same id replaces the first instance.
    m.createLoudnessController(7)
    assertTrue(m.third != null && m.third !== a)
    val cdc = MediaCodec.createByCodecName("c")
    // Removing a codec that was never added leaves the set empty without throwing.
    m.removeCodec(cdc)
    val n = MultiHolder(28)
    (n.first as HashSet<Any?>).add(cdc)
    n.removeCodec(cdc)
    assertTrue((m.first as Set<*>).isEmpty() && (n.first as Set<*>).isEmpty())
    // With 5 the holder instead holds an empty concurrent queue and nothing else, unlike the set
    // it holds with 28.
    val q = MultiHolder(5)
    assertTrue(q.first is Clq<*> && (q.first as Queue<*>).isEmpty() && q.second == null && q.third == null)
  }

  @Test
  fun codecSession() {
    val (s, l) = object : i9.CodecSessionSource {} to object : d9.CodecSessionListener {}
    val m = MultiHolder(s, l)
    val i = m.third as MediaCodec.BufferInfo
    // The holder takes tag 23, keeps both objects, and starts with a zeroed BufferInfo.
    eq(listOf(23, s, l, 0, 0, 0L, 0), listOf(m.tag, m.first, m.second, i.size, i.offset, i.presentationTimeUs, i.flags))
  }

  /**
   * By default the cue has no explicit line (-Float.MAX_VALUE) and is centred at position 0.5.
   */
  private fun cue(text: String, line: Float = -Float.MAX_VALUE, pos: Float = 0.5f) =
    t0.SubtitleCue(text, null, null, null, line, 0, 0, pos, 0, 0, 0f, 0f, 0f, false, 0, 0, 0f, 0)

  @Test
  fun eventTimes() {
    val m = MultiHolder(arrayListOf(c3.TimedCue(cue("A"), 0, 5), c3.TimedCue(cue("B"), 3, 8)))
    // Cues [0,5] and [3,8]: second holds the start and end times in input order 0,5,3,8, and third
    // holds the sorted unique times 0,3,5,8.
    eq(listOf(0L, 5, 3, 8, 0, 3, 5, 8), (m.second as LongArray).toList() + (m.third as LongArray).toList())
    // The index returned is that of the first time strictly greater than the argument: -1 gives 0,
    // 0 gives 1, 4 gives 2, 5 gives 3, and 8 is past the end, so -1.
    eq(listOf(4, 0, 1, 2, 3, -1), listOf(m.getEventTimeCount()) + listOf(-1L, 0L, 4L, 5L, 8L).map { m.getNextEventTimeIndex(it) })
    eq(listOf(5L, 8L), listOf(m.getEventTime(2), m.getEventTime(3)))
    for (i in listOf(4, -1)) thr<IllegalArgumentException> { m.getEventTime(i) }
  }

  @Test
  fun activeCues() {
    val c = cue("C", 0.9f)
    val m = MultiHolder(arrayListOf(c3.TimedCue(cue("B"), 3, 8), c3.TimedCue(cue("A", pos = 0.3f), 0, 5), c3.TimedCue(c, 1, 6)))
    val at4 = m.getCues(4) as List<t0.SubtitleCue>
    // At time 4 all three cues are active: C keeps its explicit line and comes first, then the
    // cues without a line, A (start 0) and B (start 3), get lines -1 and -2 with line type 1 and
    // keep their positions.
    eq(listOf(c, "A", -1f, 1, 0.3f, "B", -2f, 1, 0.5f), at4.take(1) + at4.drop(1).flatMap { listOf(it.text, it.line, it.lineType, it.position) })
    val at5 = m.getCues(5) as List<t0.SubtitleCue>
    // At 5 cue A has ended, so B alone takes line -1; at 8 nothing is active, so end times are
    // exclusive.
    eq(listOf(2, c, "B", -1f, 0), listOf(at5.size, at5[0], at5[1].text, at5[1].line, m.getCues(8).size))
  }

  @Test
  fun sectionOutput() {
    val log = ArrayList<String>()
    val out = object : w1.TrackOutput {
      override fun format(f: r0.TrackFormat) { log += "d ${f.containerMimeType} ${f.sampleMimeType} ${f.subsampleOffsetUs}" }
      override fun sampleData(n: Int, d: u0.ByteReader) { log += "e $n"; d.skipBytes(n) }
      override fun sampleMetadata(t: Long, f: Int, n: Int, o: Int, x: Any?) { log += "c $t $f $n $o $x" }
    }
    val data = u0.ByteReader().apply { reset(byteArrayOf(1, 2, 3), 3) }
    val mime = "application/x-scte35"
    // Consuming before init throws.
    thr<NullPointerException> { MultiHolder(mime).consume(data) }
    val m = MultiHolder(mime)
    // The sample time 100000 logged below equals the last timestamp 90000 plus the offset 10000.
    m.init(u0.TimestampAdjuster(unset).apply { lastTimestampUs = 90_000; offsetUs = 10_000 }, { id, type -> log += "s $id $type"; out }, d3.TrackIdGenerator(7, 1))
    m.consume(data)
    data.setPosition(0)
    m.consume(data)
    val f = "d video/mp2t $mime"
    val s = "c 100000 1 3 0 null"
    // The first consume creates track 7 of type 5 and emits a format with offset Long.MAX_VALUE
    // and then one with offset 10000 before writing the sample; the second consume only writes
    // data and metadata.
    eq(listOf("s 7 5", "$f ${Long.MAX_VALUE}", "$f 10000", "e 3", s, "e 3", s), log)
    // With an unset adjuster a fresh holder adds exactly one log entry.
    MultiHolder(mime).run { init(u0.TimestampAdjuster(unset), { _, _ -> out }, d3.TrackIdGenerator(7, 1)); data.setPosition(0); consume(data) }
    eq(8, log.size)
  }

  @Test
  fun segmentUrl() {
    // Literals alternate with codes, and each code uses its paired format string.
    fun url(l: List<String>, i: List<Int>, f: List<String>) = MultiHolder(ArrayList(l), ArrayList(i), ArrayList(f), 0).buildUrl("video", 7, 9000, 128000)
    // Code 1 gives "video", code 3 gives 128000 with %d, and code 4 pads 9000 with %08d.
    eq("video/128000-00009000.mp4", url(listOf("", "/", "-", ".mp4"), listOf(1, 3, 4), listOf("", "%d", "%08d")))
    // Code 2 formats 7 as 00007, and code 9 contributes nothing.
    eq("seg-00007.m4s", url(listOf("seg-", "", ".m4s"), listOf(2, 9), listOf("%05d", "")))
    thr<IndexOutOfBoundsException> { url(listOf("a"), listOf(2), listOf("%d")) }
  }

  @Test
  fun lineIterator() {
    // Queued lines come out first; lines from the reader are trimmed and blank ones skipped.
    val m = MultiHolder(ArrayDeque<Any?>(listOf("#EXTM3U")), BufferedReader(StringReader("  #EXT-X-VERSION:3  \n\n   \nseg.ts\n")))
    eq("#EXTM3U", m.nextLine())
    // advance can be called repeatedly without consuming a line.
    assertTrue(m.advance() && m.advance())
    eq(listOf("#EXT-X-VERSION:3", "seg.ts", false), listOf(m.nextLine(), m.nextLine(), m.advance()))
    thr<NoSuchElementException> { m.nextLine() }
  }

  private val pkt = "001d000690a00000000603321004fff0050b40b51201210600040005ff".chunked(2)
    .map { it.toInt(16).toByte() }.toByteArray()
  /**
   * A four-colour palette and a 720x576 frame; the cue's position, size and palette below derive
   * from these values.
   */
  private val idx = "palette: ff0000, 00ff00, 0000ff, ffffff\nsize: 720x576\n"

  /**
   * Parses from off to the end of the data and requires exactly one result, starting at the unset
   * time with a duration of 5000000 microseconds.
   */
  private fun parse(p: Src, data: ByteArray, off: Int = 0): List<*> {
    val r = ArrayList<t2.CuesWithTiming>()
    p.parse(data, off, data.size - off, t2.ParseOptions()) { r += it as t2.CuesWithTiming }
    eq(listOf(unset, 5000000L), listOf(r.single().startTimeUs, r[0].durationUs))
    return r[0].cues
  }

  private fun vobsub(idx: String) = Src(listOf(idx.toByteArray()))
  /**
   * Clears the shadow log after reading, so each call sees only entries logged since the previous
   * call.
   */
  private fun logs() = ShadowLog.getLogsForTag("VobsubParser").map { it.msg }.also { ShadowLog.clear() }
  /**
   * Clears older entries, asserts that the parse yields no cues, and returns only that parse's log
   * lines.
   */
  private fun warns(idx: String, data: ByteArray) = logs().let { eq(0, parse(vobsub(idx), data).size); logs() }

  @Test
  fun vobsubPacket() {
    // A deflated copy, trimmed to its compressed length, must decode to the same bitmap twice in a
    // row, as must the raw packet read at offset 2 behind two extra bytes.
    val z = Deflater().run { setInput(pkt); finish(); ByteArray(99).let { it.copyOf(deflate(it)) } }
    val p = vobsub(idx)
    val c = parse(p, pkt).single() as t0.SubtitleCue
    val (g, bl) = 0xFF00FF00.toInt() to 0xFF0000FF.toInt()
    // The 2x2 bitmap has a green top row and a blue bottom row.
    eq(listOf(2, 2, g, g, bl, bl), c.bitmap.run { listOf(width, height) + IntArray(4).also { getPixels(it, 0, 2, 0, 0, 2, 2) }.asList() })
    val n = Int.MIN_VALUE
    // The position is 180/720 = 0.25 and the line is 288/576 = 0.5, while size and bitmapHeight
    // are the 2-pixel extent as fractions of the 720x576 frame.
    eq(listOf(null, null, null, 0.5f, 0, 0, 0.25f, 0, 2 / 720f, 2 / 576f, false, -16777216, n, -Float.MAX_VALUE, n, 0f, 0),
      listOf(c.text, c.b, c.c, c.line, c.lineType, c.lineAnchor, c.position, c.positionAnchor, c.size, c.bitmapHeight, c.windowColorSet, c.windowColor, c.textSizeType, c.textSize, c.verticalType, c.shear, c.zIndex))
    for ((d, o) in listOf(z to 0, z to 0, byteArrayOf(9, 9) + pkt to 2)) assertTrue(c.bitmap.sameAs((parse(p, d, o)[0] as t0.SubtitleCue).bitmap))
    val b = p.third as b3.VobsubCueBuilder
    eq(listOf(0x00FF0000, g, bl, -1, Rect(180, 288, 182, 290), 4, 5, 2), b.colors.asList() + listOf(b.area, b.evenFieldOffset, b.oddFieldOffset, p.getCueReplacementBehavior()))
    // A size line without a height is skipped with a warning, so the packet yields no cue.
    eq(listOf("Ignoring malformed IDX size line: 'size: 720'", "Skipping SPU (no plane)"), warns("palette: ff0000\nsize: 720", pkt))
    eq(listOf("Skipping SPU (no palette)"), warns("size: 720x576", pkt))
    val swap = pkt.copyOf().also { byteArrayOf(4, -1, -16, 3, 0x32, 0x10).copyInto(it, 10) }
    eq(listOf("Ignoring alpha command before color command"), warns(idx, swap))
    // Changing byte 1 yields no cue and logs nothing.
    eq(0, warns(idx, pkt.copyOf().also { it[1] = 0x1c }).size)
    // An unparsable palette entry becomes 0 and logs a failure, while the later entry still
    // parses.
    eq(listOf(0, 0x00ff00, "Parsing color failed"), (vobsub("palette: zz, 00ff00\n").third as b3.VobsubCueBuilder).palette.asList() + logs())
  }

  @Test
  fun baseUrlExclusions() {
    val (s, now) = Src(4) to SystemClock.elapsedRealtime()
    // Name "a" stays excluded for 10 seconds, which removes u1.
    map(s.first)["a"] = now + 10000L
    // A deadline equal to now has expired, so the entry for u3's value 2 is purged and u3 is kept.
    map(s.second)[2] = now
    eq(listOf(u2, u3), s.applyExclusions(listOf(u1, u2, u3)))
    assertTrue(map(s.second).isEmpty() && map(s.first).containsKey("a"))
    val m = hashMapOf<Any?, Any?>("x" to 50L, "y" to 100L, "z" to 150L)
    // Entries with deadlines at or before 100 are removed, so x (50) and y (100) go and z (150)
    // stays.
    Src.removeExpired(100, m)
    eq(mapOf("z" to 150L), m)
  }

  @Test
  fun baseUrlPick() {
    val s = Src(4)
    assertNull(s.selectBaseUrl(listOf<Any>()))
    // A single candidate is returned without a random draw or a cache entry.
    assertTrue(s.selectBaseUrl(listOf(u1)) === u1 && map(s.third).isEmpty())
    var draws = 0
    s.fourth = object : Random() {
      // The bound 4 is the sum of the third values of u1 and u2, the two URLs sharing the lower
      // second value; a draw of 2 lands beyond u1's share of 1, on u2.
      override fun nextInt(bound: Int) = 2.also { eq(4, bound); draws++ }
    }
    assertSame(u2, s.selectBaseUrl(listOf(u3, u2, u1)))
    eq(mapOf(listOf(Pair("a", 1), Pair("b", 3)) to u2), s.third)
    // The second call reuses the cached choice, so no further draw happens.
    assertTrue(s.selectBaseUrl(listOf(u3, u2, u1)) === u2 && draws == 1)
    val t = Src(4)
    map(t.first)["a"] = SystemClock.elapsedRealtime() + 10000L
    // With u1 excluded, u2 is left alone in its group and is chosen without a draw or caching.
    assertTrue(t.selectBaseUrl(listOf(u1, u2, u3)) === u2 && map(t.third).isEmpty())
    // Zero third values make the bound 0, which Random.nextInt rejects.
    eq("bound must be positive", thr<IllegalArgumentException> { t.selectBaseUrl(listOf(c1.BaseUrl("d", 0, 0), c1.BaseUrl("e", 0, 0))) }.message)
  }

  @Test
  fun routingListener() {
    val t = track(false)
    val li = u9.LocalSerializer(8)
    val s = Src(t, li)
    assertTrue(s.kind == 1 && s.first === t && s.second === li && (s.third as Handler).looper == Looper.getMainLooper())
    val dev = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()
    ShadowAudioTrack.setRoutedDevice(dev)
    // The routed device reaches the listener only after the main looper runs its pending work.
    ShadowLooper.idleMainLooper()
    assertSame(dev, (s.fourth as a1.AudioRoutingListener).routedDevice)
  }

  @Test
  fun clockSync() {
    val timer = MediaTimer()
    // syncClock copies time under ClockSync.lock when hasTime is set and marks a refresh due; when
    // hasTime is cleared, the synced time becomes unset.
    ClockSync.run { synchronized(lock) { hasTime = true; time = 1234L } }
    PluginHandler(timer, 0).syncClock()
    assertTrue(timer.syncedTime == 1234L && timer.refreshDue)
    synchronized(ClockSync.lock) { ClockSync.hasTime = false }
    PluginHandler(timer, 0).syncClock()
    eq(unset, timer.syncedTime)
  }
}
