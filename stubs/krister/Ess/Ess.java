/*
 * Replacement for the Ess sound library, written for this project because no registry serves
 * that library. Only what the sketch calls: start() binds the applet the channels read their
 * files through, stop() shuts every channel down.
 */
package krister.Ess;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;

public class Ess {
  static PApplet applet;
  static final List<AudioChannel> channels = new ArrayList<AudioChannel>();

  public static void start(PApplet parent) {
    applet = parent;
  }

  // stops every channel and releases its audio line
  public static void stop() {
    for (AudioChannel channel : channels) {
      channel.stop();
      channel.close();
    }
    channels.clear();
  }
}
