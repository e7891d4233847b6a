import krister.Ess.Ess;

import processing.core.PApplet;
import processing.core.PImage;

/*
 * Sketch state fields, their initial values, the sound shutdown on stop and the entry point.
 */
public class Intellectual_Property_Theft_Simulator extends PApplet {
  

/////////////////////////////////
/////////////Variables///////////
/////////////////////////////////
int rightSide;
float r;
int rInt, soundsC, soundsT, soundsR, activeSounds;
float starGrow;
int illegalGrow, soundClick1on, soundClick1off;
boolean cowbellBeatBoolean, boratBeatBoolean, rattleBeatBoolean, suchAGoodVibrationBoolean, paradiseCityBoolean,  
drPepperBoolean, atariBoolean, juicyFruitBoolean, thatsHotBoolean, mouseReset;
int numFrames, numAddImages, numStartAlpha, frame, i, screenSizeX, screenSizeY, movieX, movieY, mX, mY, 
  cUpX, cUpY, tUpX, tUpY, rUpX, rUpY, cDownX, cDownY, tDownX, tDownY, rDownX, rDownY, cVal, tVal, rVal;
int imagesIn;
boolean legal, illegal;
String zeros;
PImage[] images, addImages, addImagesAlpha;
int[] imagesInList;
int cIn, tIn, rIn;
int[] danceX, danceY;
boolean[] activeImages, activeImagesSwitch, activeImagesWasIn;
String [] moveX, moveY;
int copX, copY, copD;
int[] addImagesX, addImagesY, addImagesXplus, addImagesYplus;
int addI;
boolean[] addImagesBoolean;

////////////////////////////////////
/////////////Boolean Lists//////////
////////////////////////////////////
boolean grab, roundOnce;

///////////
///STOP///
/////////

public void stop(){
  // shut down the sound library before the sketch stops
  Ess.stop();
  // Ess.stop() runs before super.stop(), so the sound library shuts down before the sketch itself
  // stops.
  super.stop();
}

///////////
//MAIN//
/////////

public static void main(String args[]) {
  // The string must match the class name exactly, because PApplet.main uses it to find and start
  // the sketch.
  PApplet.main(new String[] { "Intellectual_Property_Theft_Simulator" });
}

/**
 * Field values are set here, not at declaration, because color() is a PApplet instance method and
 * the array sizes depend on numFrames and numAddImages being assigned first.
 */
private final void this_() {
  rightSide=450;
  r=10.0001f;
  rInt=0;
  soundsC=0;
  soundsT=0;
  soundsR=0;
  activeSounds=0;
  starGrow=0;
  illegalGrow=0;
  soundClick1on=color(255, 255, 0);
  soundClick1off=color(90);
  cowbellBeatBoolean=false;
  boratBeatBoolean=false;
  rattleBeatBoolean=false;
  suchAGoodVibrationBoolean=false;
  paradiseCityBoolean=false;
  drPepperBoolean=false;
  atariBoolean=false;
  juicyFruitBoolean=false;
  thatsHotBoolean=false;
  mouseReset=false;
  numFrames=2566;
  numAddImages=21;
  numStartAlpha=16;
  frame=0;
  i=0;
  screenSizeX=800;
  screenSizeY=600;
  movieX=140;
  movieY=116;
  mX=0;
  mY=0;
  cUpX=542;
  cUpY=64;
  tUpX=612;
  tUpY=64;
  rUpX=687;
  rUpY=64;
  // Each "down" point sits 26 px right and 436 px below its "up" point, for example cDownX =
  // 542+26 = 568 and cDownY = 64+436 = 500.
  cDownX=cUpX+26;
  cDownY=cUpY+436;
  tDownX=tUpX+26;
  tDownY=tUpY+436;
  rDownX=rUpX+26;
  rDownY=rUpY+436;
  cVal=3;
  tVal=16;
  rVal=16;
  imagesIn=0;
  legal=false;
  illegal=false;
  zeros="000";
  // Per-frame arrays (images, danceX, danceY, moveX, moveY) all have numFrames slots (2566), and
  // every per-image array has numAddImages slots (21), so an index valid in one array of a group
  // is valid in all of them.
  images = new PImage[numFrames];
  addImages = new PImage[numAddImages];
  addImagesAlpha = new PImage[numAddImages];
  imagesInList= new int[numAddImages];
  cIn=0;
  tIn=0;
  rIn=0;
  danceX=new int[numFrames];
  danceY=new int[numFrames];
  activeImages = new boolean[numAddImages];
  activeImagesSwitch = new boolean[numAddImages];
  activeImagesWasIn = new boolean[numAddImages];
  moveX = new String[numFrames];
  moveY = new String[numFrames];
  // copX starts at screenSizeX, the right edge of the 800 px window.
  copX=screenSizeX;
  copY=20;
  copD=0;
  addImagesX = new int[numAddImages];
  addImagesY = new int[numAddImages];
  addImagesXplus = new int[numAddImages];
  addImagesYplus = new int[numAddImages];
  addI=0;
  addImagesBoolean = new boolean[numAddImages];
  grab=false;
  roundOnce=false;
}

public Intellectual_Property_Theft_Simulator() {
  this_();
}

}
