/*
 * Replacement for the Ess library's AudioChannel, written for this project. It decodes a whole
 * sound file at construction and plays it through a javax.sound.sampled Clip. Where the machine
 * has no audio line, the channel keeps its state only: that is the stand-in for the device.
 */
package krister.Ess;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioChannel {
  // 0: stopped, 1: playing, 2: paused
  public int state;
  Clip clip;

  public AudioChannel(String file) {
    InputStream input = Ess.applet.createInput(file);
    if (input == null) {
      throw new RuntimeException("The sound file " + file + " could not be found.");
    }
    AudioFormat format;
    byte[] data;
    try (AudioInputStream audio = AudioSystem.getAudioInputStream(new BufferedInputStream(input))) {
      format = audio.getFormat();
      data = audio.readAllBytes();
    } catch (UnsupportedAudioFileException | IOException e) {
      throw new RuntimeException("The sound file " + file + " could not be read.", e);
    }
    try {
      clip = AudioSystem.getClip();
      clip.open(format, data, 0, data.length);
      // a channel that reaches its end by itself is stopped again
      clip.addLineListener(event -> {
        if (event.getType() == LineEvent.Type.STOP && state == 1 && !clip.isRunning()) state = 0;
      });
    } catch (LineUnavailableException | IllegalArgumentException | SecurityException e) {
      clip = null;
    }
    Ess.channels.add(this);
  }

  // from stopped, plays from the start n times in all; from paused, resumes; while playing, goes on
  public void play(int n) {
    if (state == 1) return;
    if (state == 0 && clip != null) clip.setFramePosition(0);
    state = 1;
    if (clip != null) clip.loop(n - 1);
  }

  // keeps the position
  public void pause() {
    if (state != 1) return;
    state = 2;
    if (clip != null) clip.stop();
  }

  // goes back to the start
  public void stop() {
    state = 0;
    if (clip != null) {
      clip.stop();
      clip.setFramePosition(0);
    }
  }

  void close() {
    if (clip != null) clip.close();
  }
}
