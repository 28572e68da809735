/*
 * Captures 16-bit mono PCM at 44100 Hz from the microphone and encodes it with an AAC-LC
 * MediaCodec at 32000 bit/s. drainEncoder writes each encoded buffer behind a 7-byte ADTS header.
 * start builds the recorder and the encoder, then runs the pump on a new thread. stop clears
 * recording and blocks on the recorder's monitor until finish sets finished and notifies. Both
 * flags are read and written only under that monitor.
 */
package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.ParcelFileDescriptor;

import app.sharetarget.tasks.DispatchTask;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Records the microphone as AAC in ADTS frames into a file descriptor. A DispatchTask (kind 20)
 * feeds the encoder on its own thread until recording stops.
 */
public final class AudioRecorder {
  private static final int SAMPLE_RATE = 44100;
  // ADTS sampling frequency index of 44100 Hz
  private static final int SAMPLE_RATE_INDEX = 4;

  /**
   * The smallest AudioRecord buffer for this rate, channel and encoding, also used as the record
   * buffer size.
   */
  public int bufferSize;
  public MediaCodec codec;
  public AudioRecord audioRecord;
  public boolean recording;
  /**
   * Starts true so that the first start proceeds; it stays false for as long as a recording runs.
   */
  private boolean finished = true;

  /** Starts recording into the descriptor, which is closed when recording ends. */
  public synchronized void start(ParcelFileDescriptor output) throws IOException {
    // A start while a recording runs is ignored.
    if (!finished) return;
    bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, 1);
    format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
    format.setInteger(MediaFormat.KEY_BIT_RATE, 32000);
    codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    codec.start();
    audioRecord.startRecording();
    recording = true;
    finished = false;
    DispatchTask pump = new DispatchTask(this, 20, new ParcelFileDescriptor.AutoCloseOutputStream(output));
    // finish also when the pump throws before its own finish, so stop() never waits forever
    new Thread(() -> {
      try {
        pump.run();
      } finally {
        finish(this);
      }
    }, "AudioRecorder").start();
  }

  /** Stops recording and waits until the output is closed. */
  public synchronized void stop() throws InterruptedException {
    // Clearing recording is how the pump learns to stop; wait releases the monitor so that finish,
    // which needs it, can run.
    recording = false;
    while (!finished) wait();
  }

  /** Writes every encoded buffer the codec has ready, each as one ADTS frame. */
  public static void drainEncoder(AudioRecorder recorder, MediaCodec codec, ByteBuffer[] outputBuffers,
                                  MediaCodec.BufferInfo info, ParcelFileDescriptor.AutoCloseOutputStream out) throws IOException {
    boolean ending;
    synchronized (recorder) {
      // Read under the monitor because stop writes this flag from another thread.
      ending = !recorder.recording;
    }
    // once recording has stopped, wait a little for the last frames
    int index;
    // While recording it polls without blocking; after stop it waits up to 10000 microseconds per
    // dequeue. It leaves once the codec has nothing ready.
    while ((index = codec.dequeueOutputBuffer(info, ending ? 10000 : 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
      if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
        // The codec replaced its buffer array, so later indexes must look into the new one.
        outputBuffers = codec.getOutputBuffers();
      } else if (index >= 0) {
        // Codec-config buffers hold setup data rather than audio and are not written; empty
        // buffers are skipped too.
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
          // The frame is the 7 header bytes followed by the payload, so a 300-byte payload gives a
          // 307-byte frame.
          byte[] frame = new byte[info.size + 7];
          writeAdtsHeader(frame);
          ByteBuffer buffer = outputBuffers[index];
          buffer.position(info.offset);
          buffer.get(frame, 7, info.size);
          out.write(frame);
        }
        // Every dequeued buffer goes back to the codec, whether it was written or not.
        codec.releaseOutputBuffer(index, false);
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
      }
    }
  }

  // 7-byte ADTS header of an AAC-LC mono frame of frame.length bytes
  private static void writeAdtsHeader(byte[] frame) {
    // ADTS frame length counts the header; its 13-bit field holds at most 8191.
    int length = frame.length;
    // 0xFF and 0xF1 are the 12-bit sync word, MPEG-4 and no CRC.
    frame[0] = (byte) 0xFF;
    frame[1] = (byte) 0xF1;
    // Profile bits 01 select AAC-LC, followed by the sampling index.
    frame[2] = (byte) ((1 << 6) | (SAMPLE_RATE_INDEX << 2));
    // Channel configuration 1 (mono), then the two high bits of the length.
    frame[3] = (byte) ((1 << 6) | (length >> 11));
    frame[4] = (byte) ((length >> 3) & 0xFF);
    // For 307: byte 4 is 38 and byte 5 is 0x7F, since 307 is 38 times 8 plus 3 and 3 shifted left
    // by 5, OR 0x1F, gives 127.
    frame[5] = (byte) (((length & 7) << 5) | 0x1F);
    // Buffer fullness is all ones (variable rate), and the zero low bits mean one raw block.
    frame[6] = (byte) 0xFC;
  }

  /** Recording has ended and everything is released. */
  public static void finish(AudioRecorder recorder) {
    // The pump thread's finally calls this, so stop returns even when the pump throws.
    synchronized (recorder) {
      recorder.recording = false;
      recorder.finished = true;
      // Wakes the thread waiting in stop.
      recorder.notifyAll();
    }
  }
}
