/*
 * A canvas whose paint draws the image passed to its constructor, anchored by its top-left corner
 * at 0,0.
 */
package calvevan;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Intro extends Canvas
{
	private Image intro;
	
    public Intro(Image intr){
    	this.intro=intr;	        
    }
    
    public void paint(Graphics g){
    	g.drawImage(intro,0,0,g.LEFT | g.TOP);
    }
    
    
}
