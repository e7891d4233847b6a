import krister.Ess.AudioChannel;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class Intellectual_Property_Theft_Simulator extends PApplet {
  PFont title;
  PFont label;
  int timer;
  int rInt;
  int activeSounds;
  float starGrow;
  int illegalGrow;
  AudioChannel thrillerIntro;
  AudioChannel thrillerMiddle;
  AudioChannel thrillerEnd;
  AudioChannel cowbellBeat;
  AudioChannel boratBeat;
  AudioChannel rattleBeat;
  AudioChannel suchAGoodVibration;
  AudioChannel paradiseCity;
  AudioChannel drPepper;
  AudioChannel atari;
  AudioChannel juicyFruit;  
  AudioChannel thatsHot;  
  int soundClick1on;
  int soundClick1off;
  boolean cowbellBeatBoolean;
  boolean boratBeatBoolean;
  boolean rattleBeatBoolean;
  boolean suchAGoodVibrationBoolean;
  boolean paradiseCityBoolean;
  boolean drPepperBoolean;
  boolean atariBoolean;
  boolean juicyFruitBoolean;  
  boolean thatsHotBoolean;
  boolean mouseReset;
  int numFrames;
  int numAddImages;
  int i;
  int movieX;
  int movieY;
  int mX;
  int mY; 
  int cUpX;
  int cUpY;
  int tUpX;
  int tUpY;
  int rUpX;
  int rUpY;
  int cDownX;
  int cDownY;
  int tDownX;
  int tDownY;
  int rDownX;
  int rDownY;
  int cVal;
  int tVal;
  int rVal;
  int imagesIn;
  boolean legal;
  boolean illegal;
  String zeros;
  String imageName;
  PImage[] addImages;
  PImage star; 
  int[] imagesInList;
  int cIn; 
  int tIn; 
  int rIn;
  int[] danceX;
  int[] danceY;
  boolean[] activeImages;
  boolean[] activeImagesSwitch;
  boolean[] activeImagesWasIn;
  PImage singleImage;
  PImage cop;
  int copX;
  int copY;
  int copD;  
  int[]  addImagesX;
  int[]  addImagesY;
  int[]  addImagesXplus;
  int[]  addImagesYplus;
  boolean[] addImagesBoolean;
  boolean grab;
  boolean roundOnce;

  /**
   * Runs once per frame. Sound toggles, meter needles, video frame, dragged images and the
   * LEGAL/ILLEGAL labels are all recomputed here, so per-frame state such as cIn, imagesIn and
   * activeSounds is rebuilt every call.
   */
  public void draw() {
    if(cowbellBeatBoolean)  cowbellBeat.play(200);
      else  cowbellBeat.pause();
    if(boratBeatBoolean)     boratBeat.play(200);
      else  boratBeat.pause();
    if(rattleBeatBoolean)   rattleBeat.play(200);
      else  rattleBeat.pause();
    if(suchAGoodVibrationBoolean) suchAGoodVibration.play(200);
      else  suchAGoodVibration.pause();    
    if(paradiseCityBoolean) paradiseCity.play(200);
      else  paradiseCity.pause();    
    if(drPepperBoolean) drPepper.play(200);
      else  drPepper.pause();     
    if(atariBoolean) atari.play(200);
      else  atari.pause();      
    if(juicyFruitBoolean) juicyFruit.play(200);
      else  juicyFruit.pause();     
    if(thatsHotBoolean) thatsHot.play(200);
      else  thatsHot.pause();     
    
    timer = millis(); 
    mX = abs(10 - timer %  20);
    mY = abs(10 - timer % 20);
    
    background(0);
    fill(255,225,225,200+ timer % 355);
    textFont(label);
    text("Sound Loops",10, 150);
    textFont(label,14);
    fill(65);
    text("(click to mix)", 20, 165);

    if(mousePressed) {
      // mouseReset makes each press toggle at most once. It is cleared here and only set again
      // once the button is released.
      if(mouseReset) {
        // Each hit box is 20 pixels tall and lines up with the label drawn 20 pixels lower, since
        // text y is the baseline.
        if(mouseX > 15  && mouseY > 170 && mouseX < 105  && mouseY < 190) {
          if(boratBeatBoolean) boratBeatBoolean = false; 
            else boratBeatBoolean = true;
        }
        if(mouseX > 15  && mouseY > 190 && mouseX < 105  && mouseY < 210) {
          if(cowbellBeatBoolean) cowbellBeatBoolean = false; 
            else cowbellBeatBoolean = true;
        }
        if(mouseX > 15  && mouseY > 210 && mouseX < 105  && mouseY < 230) {
          if(rattleBeatBoolean) rattleBeatBoolean = false; 
            else rattleBeatBoolean = true;
        }
        if(mouseX > 15  && mouseY > 230 && mouseX < 105  && mouseY < 250) {
          if(suchAGoodVibrationBoolean) suchAGoodVibrationBoolean = false; 
            else suchAGoodVibrationBoolean = true;
        }
        if(mouseX > 15  && mouseY > 250 && mouseX < 105  && mouseY < 270) {
          if(paradiseCityBoolean) paradiseCityBoolean = false; 
            else paradiseCityBoolean = true;
        }
        if(mouseX > 15  && mouseY > 270 && mouseX < 105  && mouseY < 290) {
          if(drPepperBoolean) drPepperBoolean = false; 
            else drPepperBoolean = true;
        }
        if(mouseX > 15  && mouseY > 290 && mouseX < 105  && mouseY < 310) {
          if(atariBoolean) atariBoolean = false; 
            else atariBoolean = true;
        } 
        if(mouseX > 15  && mouseY > 310 && mouseX < 105  && mouseY < 330) {
          if(juicyFruitBoolean) juicyFruitBoolean = false; 
            else juicyFruitBoolean = true;
        }   
        if(mouseX > 15  && mouseY > 330 && mouseX < 105  && mouseY < 350) {
          if(thatsHotBoolean) thatsHotBoolean = false; 
            else thatsHotBoolean = true;
        }               
        mouseReset = false;
      }
    }
    if(!mousePressed) mouseReset = true;
    textFont(label,16);
    if(!cowbellBeatBoolean) fill(soundClick1off);
      else fill(soundClick1on);
    text("cowbell beat", 15, 210); 
    if(!boratBeatBoolean) fill(soundClick1off);
      else fill(soundClick1on);
    text("Borat's beat", 15, 190);            
    if(!rattleBeatBoolean) fill(soundClick1off);
      else fill(soundClick1on);
    text("rattle beat", 15, 230);
    if(!suchAGoodVibrationBoolean) fill(soundClick1off);
      else fill(soundClick1on);
    text("good vibration", 15, 250);     
    if(!paradiseCityBoolean) fill(soundClick1off);
      else fill(soundClick1on);
    text("Paradise City", 15, 270);  
    if(!drPepperBoolean) fill(soundClick1off);
      else fill(soundClick1on);
    text("Dr. Pepper", 15, 290);  
    if(!atariBoolean) fill(soundClick1off);
      else fill(soundClick1on);
    text("Atari",15,310);   
    if(!juicyFruitBoolean) fill(soundClick1off);
      else fill(soundClick1on);
    text("Juicy Fruit",15,330); 
    if(!thatsHotBoolean) fill(soundClick1off);
      else fill(soundClick1on);
    text("That's hot",15,350);               

    textFont(label,14);
    fill(165);
    text("(drag images over video)", movieX -1, 365);
    fill(255,225,225,200+ timer % 355);
    textFont(title, 24);
    text("Intellectual Property Theft Simulator", 30,44); 
    textFont(title, 16);
    text("The more you mix, the more legal it gets.", 72,70);    
    textFont(label);
    
    // meter
    pushMatrix();
    translate(15,0);
    fill(0,0,13 + timer  % 400/ 100);
    rect(430 , 0, 400, 600);  
    fill(255,225,225,200+ timer  % 355);
    text("ILLEGAL", 440, 75);
    fill(105);
    rect(515, 68, 230, 4); 
    rect(520, 174, 210, 2);  
    rect(510, 281, 230, 4); 
    rect(520, 386, 210, 2); 
    rect(510, 492, 230, 4);    
    fill(25);
    rect(525, 122, 205, 2);
    rect(525, 226, 205, 2);
    rect(525, 334, 205, 2);
    rect(525, 438, 205, 2);    
    fill(255,0,0,200);
    textFont(title, 18);
    pushMatrix();
      translate(475, 560);  
      rotate(radians(-25));
      text("copyright", 0, 0);  
    popMatrix();
    pushMatrix();
      translate(557, 563);
      rotate(radians(-25)); 
      fill(0,255,0,200);
      text("trademark", 0, 0);
    popMatrix();     
    pushMatrix();
      translate(607, 584);
      rotate(radians(-25));  
      fill(0,0,255,200);
      text("right of publicity", 0, 0);    
    popMatrix();  
    fill(255,0,0,200);
    rect(540,62,30, 440); 
    fill(0,255,0,200);
    rect(610,62,30, 440);   
    fill(0,0,255,200);
    rect(685,62,30, 440); 
    // needle well
    fill(0);
    rect(542,64,26, 436);
    rect(612,64,26, 436);
    rect(687,64,26, 436);     
    //needles
    rectMode(CORNERS); 
    fill(255,0,0,200);
    // cIn, tIn and rIn still hold the counts tallied at the end of the previous frame, so the
    // needles lag input by one frame. Subtracting from 3, 16 and 14 makes more matches give a
    // smaller value. For example, tIn of 5 gives tVal of 11.
    cIn = 3 - cIn;
    tIn = 16 - tIn; 
    rIn = 14 - rIn;  
    cVal = cIn;
    tVal = tIn;
    rVal = rIn;
    if(cVal < 0) cVal = 0; // catch negatives
    if(cVal > 16) cVal = 16; // catch high nums
    if(tVal < 0) tVal = 0; // catch negatives
    if(tVal > 16) tVal = 16; // catch high nums
    if(rVal < 0) rVal = 0; // catch negatives 
    if(rVal > 16) rVal = 16; // catch high nums      
    // Three bands pick the needle height. Each step is 27 pixels, so a value of 16 reaches 432,
    // just past the 430 threshold used for legal. The busier bands add the image and sound counts
    // on top of the value.
    if(imagesIn < 4 && activeSounds < 4) { // default
      cUpY = cVal*27;
      tUpY = tVal*27;
      rUpY = rVal*27;    
    }  
    // The inner test keeps this band from overwriting the top band. Once imagesIn reaches 9 or
    // activeSounds reaches 6, the block below sets the height instead.
    if(imagesIn >= 4 || activeSounds >= 4) {
      if(imagesIn < 9 && activeSounds < 6) { 
        cUpY = ( cVal + ((imagesIn + activeSounds))) * 27;
        tUpY = ( tVal + ((imagesIn + activeSounds))) * 27;
        rUpY = ( rVal + ((imagesIn + activeSounds))) * 27;
      }
    } 
    if(imagesIn >= 9 || activeSounds >= 6) {
      cUpY = ( cVal + ((imagesIn + activeSounds*2))) * 27;
      tUpY = ( tVal + ((imagesIn + activeSounds*2))) * 27;
      rUpY = ( rVal + ((imagesIn + activeSounds*2))) * 27;
    }    
    // Clamps each needle so its top stays at least 66 pixels above its bottom corner, which keeps
    // the bar inside the well.
    if(cUpY > cDownY - 66) cUpY = cDownY - 66;
    if(tUpY > tDownY - 66) tUpY = tDownY - 66;
    if(rUpY > rDownY - 66) rUpY = rDownY - 66;     
    // These overrides apply only in the quiet bands and replace the computed height outright. The
    // checks at 14 and 12 come later, so they win when both could match.
    if(tVal == 15 && imagesIn < 4 && activeSounds < 4) { // fix for limits on values
      tUpY = 240;
    }
    if(rVal == 13 && imagesIn < 4 && activeSounds < 4) { // fix for limits on values
      rUpY = 240;
    }
    if(tVal == 14 && imagesIn < 5 && activeSounds < 4) { // fix for limits on values
      tUpY = 140;
    }
    if(rVal == 12 && imagesIn < 5 && activeSounds < 4) { // fix for limits on values
      rUpY = 140;
    }      

    println(cUpY);
    println(tUpY);
    println(rUpY);
    // Legal only when all three needles sit past 430. Any other frame resets starGrow, so the star
    // animation restarts from zero next time.
    if(cUpY > 430  && tUpY > 430  && rUpY > 430){
      legal = true;
    }
    else {
      starGrow = 0;
      legal = false;
    }

    // The rect is drawn between corners because rectMode is CORNERS here. The small random offset
    // on the top edge makes the needle jitter.
    rect(cUpX,66 + cUpY + random(-2,2), cDownX, cDownY+1);
    fill(0,255,0,200);   
    rect(tUpX,66 + tUpY + random(-2,2), tDownX, tDownY+1); 
    fill(0,0,255,200);
    rect(rUpX,66 +  rUpY + random(-2,2), rDownX, rDownY+1);    
    rectMode(CORNER); 
    popMatrix();

    // state 2: channel is paused
    if(i == 1) { 
      if(thrillerEnd.state == 2) { 
        thrillerEnd.stop(); 
      }
      thrillerIntro.play(1);
    }
    if(i < 1858 && i > 132) {  
      if(thrillerIntro.state == 2) thrillerIntro.stop();
      thrillerMiddle.play(5);
    }  
    if(i == 1858) {
      thrillerEnd.play(5);
      if(thrillerMiddle.state == 2) thrillerMiddle.stop();   
    }
    i++;
    // Wraps the frame counter after numFrames and records that at least one full loop has played.
    if(i > numFrames)  {
      roundOnce = true;
      i = 0;
    } 
    // zero-pad the frame number to four digits
    if(i >= 1000) zeros = "";
    if(i < 1000) zeros = "0";
    if(i < 100) zeros = "00";
     if(i < 10) zeros = "000";     
    imageName = "thriller"+ zeros + i + ".jpg";
    // Loads a JPEG from disk on every frame, so the files must exist for every index from 0 to
    // numFrames.
    singleImage = loadImage(imageName);
    image(singleImage, movieX, movieY);
    
    if(mousePressed == true) {
      // A press only picks up an image when nothing is held yet (grab is false), so dragging one
      // image across another does not collect it. Every held image follows the mouse centred on
      // the cursor.
      for(int i = 0; i < numAddImages; i++) {
        if(mouseX >= addImagesX[i] + addImagesXplus[i] && mouseX <= addImagesX[i] + addImages[i].width + addImagesXplus[i]) {
          if(mouseY >= addImagesY[i] + addImagesYplus[i] && mouseY <= addImagesY[i] + addImages[i].height + addImagesYplus[i]) {
            if(!grab)   addImagesBoolean[i] = true;
          }
        }
        if(addImagesBoolean[i] == true) {
          addImagesX[i] = mouseX - addImages[i].width/2;
          addImagesY[i] = mouseY - addImages[i].height/2;
        }
      }
    } 
    else {
      for(int i = 0; i < numAddImages; i++) {
        addImagesBoolean[i] = false;
      }
    }
    // Indexes 0 to 20 directly, so the arrays must hold at least 21 entries regardless of
    // numAddImages.
    if(addImagesBoolean[0] == false && addImagesBoolean[1] == false && addImagesBoolean[2] == false && addImagesBoolean[3] == false && addImagesBoolean[4] == false && addImagesBoolean[5] == false && addImagesBoolean[6] == false && addImagesBoolean[7] == false && addImagesBoolean[8] == false && addImagesBoolean[9] == false && addImagesBoolean[10] == false && addImagesBoolean[11] == false && addImagesBoolean[12] == false && addImagesBoolean[13] == false && addImagesBoolean[14] == false && addImagesBoolean[15] == false && addImagesBoolean[16] == false && addImagesBoolean[17] == false && addImagesBoolean[18] == false && addImagesBoolean[19] == false && addImagesBoolean[20] == false) grab = false;
    else grab = true;
    
    imagesIn = 0;
    for(int i = 0; i < numAddImages; i++) {
      // An image counts as inside the 280 by 210 video area when its centre lies within it. Its
      // top-left corner is tested against the area shifted by half the image size.
      if(addImagesX[i] >= movieX - addImages[i].width/2 && addImagesX[i] <= movieX + 280 - addImages[i].width/2) {
        if(addImagesY[i] >= movieY - addImages[i].height/2 && addImagesY[i] <= movieY + 210 - addImages[i].height/2) {
          // dance offsets follow the current video frame
          addImagesXplus[i] = danceX[this.i];
          addImagesYplus[i] = danceY[this.i];   
          // Rounding a value in [-1.7, 1.7] yields -2 to 2, which adds a small shake on top of the
          // dance offset.
          rInt = round(random(-1.7f,1.7f));
          addImagesXplus[i] += rInt;
          rInt = round(random(-1.7f,1.7f));
          addImagesYplus[i] += rInt;          
          activeImages[i] = true;
          activeImagesWasIn[i] = true;
          imagesIn++;
          imagesInList[i] = 1;     
        }
        else  {
          addImagesXplus[i] = 0;
          addImagesYplus[i] = 0;
          activeImages[i] = false;
          activeImagesSwitch[i] = false;
          imagesInList[i] = 0;
        }
      }
      else  {
        addImagesXplus[i] = 0;
        addImagesYplus[i] = 0;
        activeImages[i] = false;
        activeImagesSwitch[i] = false;
        imagesInList[i] = 0;
      }    
      image(addImages[i], addImagesX[i] + addImagesXplus[i] , addImagesY[i] + addImagesYplus[i]);    
    }     

  // Rebuilds the tallies for the next frame's needles. Images and active sounds each feed one or
  // more meters through fixed index and track lists.
  cIn = 0;
  tIn = 0; 
  rIn = 0;     
  for(int i = 0; i < numAddImages; i++) {
    if(i != 2 && i != 15) { 
    cIn += imagesInList[i];  
    }
    if(i == 0 || i == 4 || i == 6 || i == 8 || i == 9 || i == 10 || i == 16 || i == 17 || i == 19) {
      tIn += imagesInList[i];  
    }
    // Only images 16, 19 and 20 count toward the third meter.
    if(i == 16 || i == 19 || i == 20) {
      rIn += imagesInList[i];  
    } 
    }
    // activeSounds counts the enabled loops, from 0 to 9, and also chooses the needle band on the
    // next frame.
    activeSounds = 0;
    if(boratBeatBoolean) {
      activeSounds++;    
      cIn++;
      tIn++;        
    }       
    if(cowbellBeatBoolean) {
      activeSounds++;
      cIn++;  
    }     
    if(rattleBeatBoolean) {
      activeSounds++;
      cIn++;  
    }     
    if(suchAGoodVibrationBoolean) {
      activeSounds++;
      cIn++;
      rIn++;      
    }       
    if(paradiseCityBoolean) {
      activeSounds++;
      cIn++;
      rIn++;     
    }           
    if(drPepperBoolean) {
      activeSounds++;
      cIn++;
      tIn++;      
    }       
    if(atariBoolean) {
      activeSounds++;
      cIn++;
      tIn++;      
    }              
    if(juicyFruitBoolean) {
      activeSounds++;
      cIn++;
      tIn++;      
    }     
    if(thatsHotBoolean) {
      activeSounds++;
      rIn++;
      tIn++;      
    }      
    
    fill(0,0,0,140);
    rect(0,movieY+234, 445, 400); 
    rect(movieX , movieY+210, 280, 24); 
    noStroke();
    fill(200 + timer  % 1000/ 50,200 + timer  % 1000/ 50,0, 65);    
    rect(movieX -2, movieY, 2, 10 + timer  % 1000/ 100);
    rect(movieX -2, movieY -2, 12 + timer  % 1000/ 100, 2);
    rect(movieX + 280, movieY+210-13+ -1*(timer  % 1000/ 100), 2, 15 + timer  % 1000/ 100); 
    rect(movieX + 280-13+ -1*(timer  % 1000/ 100), movieY+210, 13 + timer  % 1000/ 100, 2);    

    // ILLEGAL fires only when the first needle sits exactly at zero. The cop sprite moves 20
    // pixels per frame and reverses direction once it passes x 460.
    if(cUpY == 0) {
      illegal = true;
      // illegalGrow cycles through 20 to 180, which drives the label size and position below.
      if(illegalGrow > 160) illegalGrow = 0;
      illegalGrow += 20;
      // copD is chosen after the move, so the sprite keeps heading left until copX drops below
      // 460, then goes right for one frame before turning back.
      if(copD == 0) {  
        image(cop, copX, copY + PApplet.toInt(random(-6,6)));  
        copX -= 20; 
      }
      if(copD == 1) {  
        image(cop, copX, copY + PApplet.toInt(random(-6,6)));  
        copX += 20; 
      }      
      if(copX < 460) copD = 1;
      else copD = 0;
    } 
    else illegal = false;
    if(legal) {
        pushMatrix();    
        translate(500, 500);
        // starGrow cycles from 30 to 240 in steps of 30. The star is drawn centred on the
        // translated origin at twice that size.
        starGrow += 30;
        if(starGrow > 250) starGrow = 0;         
        rotate(radians(starGrow + 1));        
        image(star, 0 - starGrow, 0 - starGrow, starGrow*2, starGrow*2); 
        rotate(radians(starGrow + 90)); 
        rotate(radians(-starGrow + 30));        
        rotate(radians(-starGrow - 200));          
        rotate(radians(-starGrow -150));          
        popMatrix();
    }
    if(legal) { 
      textFont(label,16+ starGrow/5);
      fill(230 + timer % 60, 230 + timer % 60,0);
    }
    else {
      textFont(label); 
      fill(255,225,225,200+ timer % 355);      
    }
    text("LEGAL", 465 - starGrow/5,500); 
    if(illegal) { 
      textFont(label,16+ illegalGrow/3); 
      fill(405 - timer % 255, 405 - timer % 255,0);
      text("ILLEGAL", 455 - illegalGrow/3,65 + illegalGrow/3);
    }
    else { 
      textFont(label); 
      fill(255,225,225,200+ timer % 355);
      text("ILLEGAL", 455,75);
    } 
  }
}
