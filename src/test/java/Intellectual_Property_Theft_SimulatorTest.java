/*
 * Runs the sketch in a real window until it has drawn, then stops its animation loop so each test
 * calls draw() itself and controls every frame. The press, release and click helpers set the
 * sketch's mouse fields and run one frame each, so the sketch sees each input during exactly one
 * draw. The tests check the grid layout, video wrap-around and soundtrack cues, loop toggling,
 * image dragging, the legal and illegal flags, and sound shutdown on dispose.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import processing.core.PApplet;

/**
 * Runs the real sketch in a window (a display is needed, e.g. under xvfb-run), waits until
 * setup() has run, stops its own loop and then drives frames through its draw().
 */
public class Intellectual_Property_Theft_SimulatorTest {
  Intellectual_Property_Theft_Simulator sketch;

  @Before
  public void start() throws InterruptedException {
    sketch = new Intellectual_Property_Theft_Simulator();
    PApplet.runSketch(new String[] { "Intellectual_Property_Theft_Simulator" }, sketch);
    // Polls every 100 ms until frameCount reaches 2, so setup() and at least one draw() have run,
    // and fails after 300 tries, about 30 seconds.
    for (int wait = 0; sketch.frameCount < 2; wait++) {
      assertTrue("setup() did not finish", wait < 300);
      Thread.sleep(100);
    }
    // Without noLoop the animation thread would keep calling draw() alongside the test; the sleep
    // gives a frame already in progress time to end.
    sketch.noLoop();
    Thread.sleep(300);
  }

  @After
  public void end() {
    sketch.dispose();
    ((PApplet) sketch).frame.dispose();
  }

  void frames(int n) {
    for (int f = 0; f < n; f++) sketch.draw();
  }

  void press(int x, int y) {
    sketch.mouseX = x;
    sketch.mouseY = y;
    sketch.mousePressed = true;
    frames(1);
  }

  void release() {
    sketch.mousePressed = false;
    frames(1);
  }

  void click(int x, int y) {
    press(x, y);
    release();
  }

  @Test
  public void startSizesTheWindowAndLaysOutTheImageGrid() {
    assertEquals(800, sketch.width);
    assertEquals(600, sketch.height);
    assertEquals(21, sketch.addI);
    for (int n = 0; n < 21; n++) {
      // Seven columns 60 px apart from x 20, three rows 60 px apart from y 385; for example, image
      // 8 sits at (80, 445).
      assertEquals(20 + 60 * (n % 7), sketch.addImagesX[n]);
      assertEquals(385 + 60 * (n / 7), sketch.addImagesY[n]);
    }
  }

  @Test
  public void videoWrapsAtTheLastFrameWithAnImageDancingAndPlaysItsSoundtrack() {
    // Grabs image 0, whose cell starts at (20, 385), and drags it into the video.
    press(45, 410);
    sketch.mouseX = 280;
    sketch.mouseY = 220;
    frames(1);
    release();
    // Starting three frames before the end, four draws carry i past numFrames and round to 1.
    sketch.i = sketch.numFrames - 3;
    frames(4);
    assertEquals(1, sketch.i);
    assertTrue(sketch.roundOnce);
    assertEquals(1, sketch.imagesIn);

    frames(1);
    assertEquals(1, sketch.thrillerIntro.state);
    assertEquals(0, sketch.thrillerMiddle.state);
    sketch.i = 133;
    frames(1);
    assertEquals(1, sketch.thrillerMiddle.state);
    sketch.i = 1858;
    frames(1);
    assertEquals(1, sketch.thrillerEnd.state);
  }

  @Test
  public void aPressOnALoopNameTogglesItOnceAndAPressElsewhereNothing() {
    press(50, 180);
    assertTrue(sketch.boratBeatBoolean);
    // Holding the press over further frames leaves the toggle as it is, so a held press switches
    // only once.
    frames(3);
    assertTrue(sketch.boratBeatBoolean);
    assertEquals(1, sketch.boratBeat.state);
    release();
    press(50, 180);
    assertFalse(sketch.boratBeatBoolean);
    frames(1);
    assertEquals(2, sketch.boratBeat.state);
    release();

    // Presses beside the names or below the last one start no sound.
    click(200, 180);
    click(50, 360);
    assertEquals(0, sketch.activeSounds);
  }

  @Test
  public void aDraggedImageStaysInTheVideoAndDancesAndOnlyOneIsHeld() {
    press(45, 410);
    sketch.mouseX = 105;
    frames(1);
    // Only image 0 is held, so passing over image 1 neither picks it up nor moves it.
    assertFalse(sketch.addImagesBoolean[1]);
    assertEquals(80, sketch.addImagesX[1]);
    sketch.mouseX = 280;
    sketch.mouseY = 220;
    frames(1);
    // The held image sits 25 px up and left of the mouse at (280, 220).
    assertEquals(255, sketch.addImagesX[0]);
    assertEquals(195, sketch.addImagesY[0]);
    release();
    frames(1);
    assertEquals(255, sketch.addImagesX[0]);
    assertEquals(1, sketch.imagesIn);
    assertEquals(sketch.danceX[sketch.i], sketch.addImagesXplus[0], 2);
    assertEquals(sketch.danceY[sketch.i], sketch.addImagesYplus[0], 2);
  }

  @Test
  public void threeLoopsMakeItIllegalAndAllNineLegal() {
    // Clicks at y 180, 200 and 220 switch on three loops.
    for (int y = 180; y <= 220; y += 20) click(50, y);
    frames(1);
    assertEquals(0, sketch.cUpY);
    assertTrue(sketch.illegal);
    assertFalse(sketch.legal);
    int copX = sketch.copX;
    frames(1);
    assertNotEquals(copX, sketch.copX);

    for (int y = 240; y <= 340; y += 20) click(50, y);
    frames(1);
    assertTrue(sketch.legal);
    assertFalse(sketch.illegal);

    // Clicking all nine again switches them off, which clears both flags.
    for (int y = 180; y <= 340; y += 20) click(50, y);
    frames(1);
    assertFalse(sketch.legal);
    assertFalse(sketch.illegal);
  }

  @Test
  public void quittingStopsTheSoundLibrary() {
    click(50, 180);
    assertEquals(1, sketch.boratBeat.state);
    sketch.dispose();
    assertEquals(0, sketch.boratBeat.state);
  }
}
