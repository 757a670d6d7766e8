package calvevan;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game canvas: a repaint thread steps through the track list, moves a computer car towards the
 * player and draws the red car that the keys steer. Most state is static, so it is shared by every
 * instance and only clean() puts it back to its start values.
 */
public class due extends Canvas implements Runnable{
	
	private Tempo tem;
	private Command chiamoText;
	private Random r = new Random(System.currentTimeMillis());
	public static int giro = 1;
	private static String direzione = "dritto";
	private static boolean interrompo=false;
	private static String dovePresa="";
	private static  String direzioneComputer="sinistra";
	/**
	 * x position of the red car, in pixels, kept on a grid of 5.
	 */
	private static int inizioXCar = 40;//("barra")
	private static int macchinaComputer=0;//per far scattare le direzioni delle macchine
	
	//Immagini
	private Image imgSfondo;
	//Macchina Rossa
	private Image imgMacchinaRossaDritto;
	private Image imgMacchinaRossaDestra;
	private Image imgMacchinaRossaSinistra;
	
	//Macchina Gialla
	private Image imgMacchinaGiallaDritto1;
	private Image imgMacchinaGiallaDritto2;
	//Immagini Strade
	private Image imgStradaDrittaBianca;
	private Image imgStradaDestra1Bianca;
	private Image imgStradaDestra1Rossa;
	private Image imgStradaDrittaRossa;
	private Image imgStradaSinistra1Bianca;
	private Image imgStradaSinistra1Rossa;
	private Image imgStradaSinistra2Bianca;
	private Image imgStradaDestra2Bianca;

	//Caricamento vettore
	private Vector strada;
	private static int i = 0;//per scorrere il vettore della strada
	private static int colore = 0;//strisce bianche/rosse
	/**
	 * Delay in milliseconds between track steps, kept between 150 and 330 by the keys.
	 */
	private static int intervallo = 330;//velocita della macchina rossa
	//Costanti colori
	static final int ROSSO_COLOUR		 = 0xff0000;
	static final int CIELO_COLOUR		 = 0xc0c0c0;
	static final int GRIGIO_COLOUR	 = 0x808080;
	static final int BIANCO_COLOUR	 = 0xffffff;
	static final int NERO_COLOUR	     	 = 0x000000;
	static final int GIALLO1_COLOUR  = 0xffdead;
	static final int GIALLO2_COLOUR  = 0xffd700;
	static final int GIALLO8_COLOUR  = 0xB22222;
	
	//Font text
	private Font fontSpeed;
	private Font font;
	private Font fontStart;
	
	
	public static volatile boolean running = false;	
	private Display display;
	
	public due(Command cmds) {
		chiamoText=cmds;
		fontSpeed = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		fontStart = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
		// If one image fails to load, only the message is printed. Any image left unloaded stays
		// null and would fail when paint() draws it.
		try {
			imgSfondo=Image.createImage("/image/sfondo111.png");
			imgStradaDrittaBianca=Image.createImage("/image/strada_dritta_b.png");
			imgStradaDrittaRossa=Image.createImage("/image/strada_dritta_rossa.png");
			imgMacchinaGiallaDritto1=Image.createImage("/image/macchinaGiallaDritta1.png");
			imgMacchinaGiallaDritto2=Image.createImage("/image/macchinaGiallaDritta2.png");
			imgMacchinaRossaDritto=Image.createImage("/image/macchinaRossaDritto.png");
			imgMacchinaRossaDestra=Image.createImage("/image/macchinaRossaDestra.png");
			imgMacchinaRossaSinistra=Image.createImage("/image/macchinaRossaSinistra.png");
			imgStradaDestra1Bianca=Image.createImage("/image/stradaDestra1Bianca.png");
			imgStradaDestra1Rossa=Image.createImage("/image/stradaDestra1Rossa.png");
			imgStradaSinistra1Bianca=Image.createImage("/image/stradaSinistra1Bianca.png");
			imgStradaSinistra1Rossa=Image.createImage("/image/stradaSinistra1Rossa.png");
			imgStradaDestra2Bianca=Image.createImage("/image/stradaDestra2Bianca.png");
			imgStradaSinistra2Bianca=Image.createImage("/image/stradaSinistra2Bianca.png");
				
		} catch (IOException io) {
			System.out.println("eccezione " + io.getMessage());
		}
		 
		
	}
	/**
	 * Must be called before the thread starts and before the first paint. paint() reads strada and
	 * tem, and both are set only here. It rebuilds the track and resets every static counter, so a
	 * new race does not inherit the last one's lap, position or speed.
	 */
	public void clean(Tempo tem) {
		//clean il canvas dopo il GameOver
		//il parametro è il Tempo da cui si leggono i secondi
		this.tem=tem;
		CaricoVettore carico=new CaricoVettore();//caricamento del vettore con all'interno gli array dei tracciati
		strada=carico.getCircuito();//richiamo il vettore contenente il carosello dei tracciati 
		giro = 1;
		i = 0;
		colore = 0;
		intervallo=330;//velocita iniziale macchina rossa
		inizioXCar=40;//reset
		macchinaComputer=0;//reset
		removeCommand(chiamoText);//il nome si inserisce solo a fine gara
		// running is set last so a thread started afterwards sees all values already reset.
		running=true;//reset
		interrompo=false;//reset
		
	}//clean
	
	//met. per gestire la pressione dei tasti
	public void keyPressed(int keyCode) {

		int action = getGameAction(keyCode);
//I tasti da premere x fare o meno muvimento sono 2/4/6/8
//con 2 voglio che la velocita della macchina rossa aumenti
//4 e 6 x la sinistra e la destra
//con 8 la velocita diminuisce
		switch (action) {
		case Canvas.LEFT://sinistra
			direzione = "sinistra";
			// The x position moves in steps of 5 from 40, so it stays a multiple of 5 between 5
			// and 130. The collision tests in paint() compare exact values from this grid.
			if(inizioXCar>6){
				inizioXCar= inizioXCar-5;
			}//limite alla strada
			break;
		case Canvas.RIGHT://destra
			direzione = "destra";
			if(inizioXCar<130){
				inizioXCar= inizioXCar+5;
			}//limite a destra
			break;
		case Canvas.UP:
			// UP while stopped restarts at the lowest speed, not from the speed the car had before
			// the crash.
			if(interrompo){
				intervallo=330;//velocita iniziale macchina rossa
				interrompo=false;
			}else{
				// Each press lowers the step delay by 15 ms, down to 150 at the least. From 330
				// that gives 12 presses to top speed.
				if (intervallo > 150) {//blocco aumento velocita, non vado oltre
					intervallo = intervallo - 15;
				}
			}
			break;
		case Canvas.DOWN:
			// Each press raises the delay by 15 ms, up to 330 at the most.
			if (intervallo <= 315) {
				intervallo = intervallo + 15;
			}
			break;
		}
		
		//se il tasto non ha un'azione di gioco..
		if (action == 0) {
		// The number keys 6, 4, 2 and 8 work as right, left, faster and slower.
		switch (keyCode) {
		case Canvas.KEY_NUM6:
			direzione = "destra";
			if(inizioXCar<130){
				inizioXCar= inizioXCar+5;
			}//limite a destra
			break;
		case Canvas.KEY_NUM4:
			direzione = "sinistra";
			if(inizioXCar>6){
				inizioXCar= inizioXCar-5;
			}//limite alla strada
			break;
		case Canvas.KEY_NUM2:
			if(interrompo){
				intervallo=330;//velocita iniziale macchina rossa
				interrompo=false;
			}else{
				if (intervallo > 150) {//blocco aumento velocita, non vado oltre
					intervallo = intervallo - 15;
				}
			}
			break;
		case Canvas.KEY_NUM8:
			if (intervallo <= 315) {
				intervallo = intervallo + 15;
			}
			break;
		}
		}
	}//keypressed
	
	//riservo un tasto x l'aumento continuo
	protected void keyRepeated(int keyCode) {
		keyPressed(keyCode);	
	}//keyRepeated
	
	public void paint(Graphics g) {
		
		// riempimento schermo di bianco
		g.setColor(BIANCO_COLOUR);
		g.fillRect(0, 0, getWidth(), getHeight());
		// riquadro in alto con le informazioni
		g.setColor(ROSSO_COLOUR);// definizione colori riquadro
		g.fillRect(0, 0, 120, 2); // riquadro superiore
		g.fillRect(0, 0, 2, 15); // riquadro sinistra
		g.fillRect(0, 13, 120, 2); // riquadro sotto
		g.fillRect(118, 0, 2, 15); // riquadro destra
		
		//si sfruttano le proprietà dei caratteri
		g.setFont(fontSpeed);
		// scrivere il nome
		g.drawString("fast", 12, 1, Graphics.HCENTER | Graphics.TOP);
		g.drawString("time", 54, 1, Graphics.HCENTER | Graphics.TOP);
		g.drawString("lap", 104, 1, Graphics.HCENTER | Graphics.TOP);
		// scrivere a schermo
		g.setColor(NERO_COLOUR);// definizione colori scritta quella sotto
		g.setFont(font);
		g.drawString("" + giro + "", 115, 1, Graphics.HCENTER | Graphics.TOP);
		g.drawString("" + tem.getSecondi() + "", 84, 1, Graphics.HCENTER|Graphics.TOP);
		g.setColor(NERO_COLOUR);// definizione colori scritta
		// The speed shown is 25 + (330 - intervallo) / 15 * 25. For example, 285 gives 25 + 3 * 25
		// = 100. A value only gets a label when it falls exactly on a multiple of 15 between 150
		// and 330.
		if(interrompo){
			g.drawString("0", 37, 1, Graphics.HCENTER | Graphics.TOP);//velocità
		}else if ((!interrompo) && (intervallo == 330)) {//330 è il valore iniziale
			g.drawString("25", 34, 1, Graphics.HCENTER | Graphics.TOP);//velocità
		}
		if (intervallo == 315) {
			g.drawString("50", 34, 1, Graphics.HCENTER | Graphics.TOP);
		} else if (intervallo == 300) {
			g.drawString("75", 34, 1, Graphics.HCENTER | Graphics.TOP);
		} else if (intervallo == 285) {
			g.drawString("100", 34, 1, Graphics.HCENTER | Graphics.TOP);
		} else if (intervallo == 270) {
			g.drawString("125", 34, 1, Graphics.HCENTER | Graphics.TOP);
		} else if (intervallo == 255) {
			g.drawString("150", 34, 1, Graphics.HCENTER | Graphics.TOP);
		} else if (intervallo == 240) {
			g.drawString("175", 34, 1, Graphics.HCENTER | Graphics.TOP);
		} else if (intervallo == 225) {
			g.drawString("200", 34, 1, Graphics.HCENTER | Graphics.TOP);
		} else if (intervallo == 210) {
			g.drawString("225", 34, 1, Graphics.HCENTER | Graphics.TOP);
		} else if (intervallo == 195) {
			g.drawString("250", 34, 1, Graphics.HCENTER | Graphics.TOP);
		} else if (intervallo == 180) {
			g.drawString("275", 34, 1, Graphics.HCENTER | Graphics.TOP);
		} else if (intervallo == 165) {
			g.drawString("300", 34, 1, Graphics.HCENTER | Graphics.TOP);
		} else if (intervallo == 150) {
			g.drawString("325", 34, 1, Graphics.HCENTER | Graphics.TOP);
		}
		
		//Posizione strada iniziale
		String qualeStrada = (String)strada.elementAt(i);
		
		
		g.setColor(GIALLO8_COLOUR);
		
		if (qualeStrada.equals("dritto")){
			g.drawImage(imgSfondo, -4, 15, Graphics.LEFT | Graphics.TOP);
			if (colore == 0) //controlla i colori bianco e rosso
			{
				g.drawImage(imgStradaDrittaRossa, 0, getHeight()-72, Graphics.LEFT | Graphics.TOP);
			}else{
				g.drawImage(imgStradaDrittaBianca, 0, getHeight()-72, Graphics.LEFT | Graphics.TOP);
			}
			// Steps 3 to 8 draw the oncoming car getting bigger and lower on the screen, moving 4
			// to 5 pixels down each step. Steps 7 and 8 switch from rectangles to the sprite.
			if(macchinaComputer==3){//collisione1
			g.setColor(NERO_COLOUR);
				if(direzioneComputer.equals("destra")){
					g.fillRect(61, getHeight()-71, 4, 2);
				}else{
					g.fillRect(55, getHeight()-71, 4, 2);
				}
			}else
			if(macchinaComputer==4){//collisione2
				if(direzioneComputer.equals("destra")){
					//cofano1
					g.setColor(NERO_COLOUR);
					g.fillRect(60,getHeight()-67, 2, 3);
					//cofano2
					g.fillRect(67,getHeight()-67, 2, 3);
					//portiere
					g.setColor(GIALLO1_COLOUR);
					g.fillRect(62,getHeight()-67, 5, 2);
				}else{
					//cofano1
					g.setColor(NERO_COLOUR);
					g.fillRect(51,getHeight()-67, 2, 3);
					//cofano2
					g.fillRect(58,getHeight()-67, 2, 3);
					//portiere
					g.setColor(GIALLO1_COLOUR);
					g.fillRect(53,getHeight()-67, 5, 2);
				}
			}else
			if(macchinaComputer==5){//collisione3
				if(direzioneComputer.equals("destra")){
					//cofano1
					g.setColor(NERO_COLOUR);
					g.fillRect(60,getHeight()-62, 3, 4);
					//cofano2
					g.fillRect(68,getHeight()-62, 3, 4);
					//portiere
					g.setColor(GIALLO1_COLOUR);
					g.fillRect(63,getHeight()-62, 5, 3);
				}else{
					//cofano1
					g.setColor(NERO_COLOUR);
					g.fillRect(47,getHeight()-62, 3, 4);
					//cofano2
					g.fillRect(55,getHeight()-62, 3, 4);
					//portiere
					g.setColor(GIALLO1_COLOUR);
					g.fillRect(50,getHeight()-62, 5, 3);
				}	
			}else if(macchinaComputer==6){//collisione4
				if(direzioneComputer.equals("destra")){
				//ruota1
					g.setColor(NERO_COLOUR);
					g.fillRect(61, getHeight()-57, 4, 5);
				//ruota2
					g.fillRect(72, getHeight()-57, 4, 5);
				//parabrezza
					g.setColor(GIALLO1_COLOUR);
					g.fillRect(66,getHeight()-59, 5, 2);
				//macchina
				g.setColor(GIALLO1_COLOUR);
				g.fillRect(65,getHeight()-57, 7, 4);
				}else{
					//ruota1
						g.setColor(NERO_COLOUR);
						g.fillRect(43, getHeight()-57, 4, 5);
					//ruota2
						g.fillRect(54, getHeight()-57, 4, 5);
					//parabrezza
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(48,getHeight()-59, 5, 2);
					//macchina
					g.setColor(GIALLO1_COLOUR);
					g.fillRect(47,getHeight()-57, 7, 4);
				}
			}else if(macchinaComputer==7){//collisione5
				if(direzioneComputer.equals("destra")){
					g.drawImage(imgMacchinaGiallaDritto1, 59, getHeight()-52, Graphics.LEFT | Graphics.TOP);
				}else{
					g.drawImage(imgMacchinaGiallaDritto1, 33, getHeight()-52, Graphics.LEFT | Graphics.TOP);
				}	
			}else if(macchinaComputer==8){//collisione6
				if(direzioneComputer.equals("destra")){
					g.drawImage(imgMacchinaGiallaDritto1, 60, getHeight()-47, Graphics.LEFT | Graphics.TOP);
				}else{
					g.drawImage(imgMacchinaGiallaDritto1, 32, getHeight()-47, Graphics.LEFT | Graphics.TOP);
				}
			}
		} else if (qualeStrada.equals("destra1")) // destra1
		{
			g.drawImage(imgSfondo, -6, 15, Graphics.LEFT | Graphics.TOP);
			g.setColor(NERO_COLOUR);
			if (colore == 0) //controlla i colori bianco e rosso
			{
				g.drawImage(imgStradaDestra1Bianca, 0, getHeight()-72, Graphics.LEFT | Graphics.TOP);
			}else{
				g.drawImage(imgStradaDestra1Rossa, 0, getHeight()-72, Graphics.LEFT | Graphics.TOP);
			}
			if(macchinaComputer==3){//collisione1
				g.setColor(NERO_COLOUR);
					if(direzioneComputer.equals("destra")){
						g.fillRect(76, getHeight()-71, 4, 2);
					}else{
						g.fillRect(74, getHeight()-71, 4, 2);
					}
				}else
				if(macchinaComputer==4){//collisione2
					if(direzioneComputer.equals("destra")){
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(69,getHeight()-67, 2, 3);
						//cofano2
						g.fillRect(76,getHeight()-67, 2, 3);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(71,getHeight()-67, 5, 2);
					}else{
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(61,getHeight()-67, 2, 3);
						//cofano2
						g.fillRect(68,getHeight()-67, 2, 3);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(63,getHeight()-67, 5, 2);
					}
				}else
				if(macchinaComputer==5){//collisione3
					if(direzioneComputer.equals("destra")){
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(68,getHeight()-62, 3, 4);
						//cofano2
						g.fillRect(76,getHeight()-62, 3, 4);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(71,getHeight()-62, 5, 3);
					}else{
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(54,getHeight()-62, 3, 4);
						//cofano2
						g.fillRect(62,getHeight()-62, 3, 4);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(57,getHeight()-62, 5, 3);
					}	
				}else if(macchinaComputer==6){//collisione4
					if(direzioneComputer.equals("destra")){
					//ruota1
						g.setColor(NERO_COLOUR);
						g.fillRect(67, getHeight()-57, 4, 5);
					//ruota2
						g.fillRect(78, getHeight()-57, 4, 5);
					//parabrezza
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(72,getHeight()-59, 5, 2);
					//macchina
					g.setColor(GIALLO1_COLOUR);
					g.fillRect(71,getHeight()-57, 7, 4);
					}else{
						//ruota1
							g.setColor(NERO_COLOUR);
							g.fillRect(48, getHeight()-57, 4, 5);
						//ruota2
							g.fillRect(59, getHeight()-57, 4, 5);
						//parabrezza
							g.setColor(GIALLO1_COLOUR);
							g.fillRect(53,getHeight()-59, 5, 2);
						//macchina
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(52,getHeight()-57, 7, 4);
					}
				}else if(macchinaComputer==7){//collisione5
					if(direzioneComputer.equals("destra")){
						g.drawImage(imgMacchinaGiallaDritto1, 65, getHeight()-52, Graphics.LEFT | Graphics.TOP);
					}else{
						g.drawImage(imgMacchinaGiallaDritto1, 36, getHeight()-52, Graphics.LEFT | Graphics.TOP);
					}	
				}else if(macchinaComputer==8){//collisione6
					if(direzioneComputer.equals("destra")){
						g.drawImage(imgMacchinaGiallaDritto1, 65, getHeight()-47, Graphics.LEFT | Graphics.TOP);
					}else{
						g.drawImage(imgMacchinaGiallaDritto1, 35, getHeight()-47, Graphics.LEFT | Graphics.TOP);
					}
				}

		} else if (qualeStrada.equals("sinistra1")) // sinistra1
		{
			g.drawImage(imgSfondo, -2, 15, Graphics.LEFT | Graphics.TOP);
			if (colore == 0) //controlla i colori bianco e rosso
			{
				g.drawImage(imgStradaSinistra1Rossa, 0, getHeight()-72, Graphics.LEFT | Graphics.TOP);
			}else{
				g.drawImage(imgStradaSinistra1Bianca, 0, getHeight()-72, Graphics.LEFT | Graphics.TOP);
			}
			if(macchinaComputer==3){//collisione1
				g.setColor(NERO_COLOUR);
					if(direzioneComputer.equals("destra")){
						g.fillRect(41, getHeight()-71, 4, 2);
					}else{
						g.fillRect(39, getHeight()-71, 4, 2);
					}
				}else
				if(macchinaComputer==4){//collisione2
					if(direzioneComputer.equals("destra")){
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(50,getHeight()-67, 2, 3);
						//cofano2
						g.fillRect(57,getHeight()-67, 2, 3);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(52,getHeight()-67, 5, 2);
					}else{
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(40,getHeight()-67, 2, 3);
						//cofano2
						g.fillRect(47,getHeight()-67, 2, 3);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(42,getHeight()-67, 5, 2);
					}
				}else
				if(macchinaComputer==5){//collisione3
					if(direzioneComputer.equals("destra")){
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(54,getHeight()-62, 3, 4);
						//cofano2
						g.fillRect(62,getHeight()-62, 3, 4);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(57,getHeight()-62, 5, 3);
					}else{
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(40,getHeight()-62, 3, 4);
						//cofano2
						g.fillRect(48,getHeight()-62, 3, 4);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(43,getHeight()-62, 5, 3);
					}	
				}else if(macchinaComputer==6){//collisione4
					if(direzioneComputer.equals("destra")){
					//ruota1
						g.setColor(NERO_COLOUR);
						g.fillRect(56, getHeight()-57, 4, 5);
					//ruota2
						g.fillRect(67, getHeight()-57, 4, 5);
					//parabrezza
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(61,getHeight()-59, 5, 2);
					//macchina
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(60,getHeight()-57, 7, 4);
					}else{
						//ruota1
							g.setColor(NERO_COLOUR);
							g.fillRect(38, getHeight()-57, 4, 5);
						//ruota2
							g.fillRect(49, getHeight()-57, 4, 5);
						//parabrezza
							g.setColor(GIALLO1_COLOUR);
							g.fillRect(43,getHeight()-59, 5, 2);
						//macchina
							g.setColor(GIALLO1_COLOUR);
							g.fillRect(42,getHeight()-57, 7, 4);
					}
				}else if(macchinaComputer==7){//collisione5
					if(direzioneComputer.equals("destra")){
						g.drawImage(imgMacchinaGiallaDritto1, 59, getHeight()-52, Graphics.LEFT | Graphics.TOP);
					}else{
						g.drawImage(imgMacchinaGiallaDritto1, 29, getHeight()-52, Graphics.LEFT | Graphics.TOP);
					}	
				}else if(macchinaComputer==8){//collisione6
					if(direzioneComputer.equals("destra")){
						g.drawImage(imgMacchinaGiallaDritto1, 60, getHeight()-47, Graphics.LEFT | Graphics.TOP);
					}else{
						g.drawImage(imgMacchinaGiallaDritto1, 29, getHeight()-47, Graphics.LEFT | Graphics.TOP);
					}
				}

		} else if (qualeStrada.equals("sinistra2")) // sinistra2
		{
			// On this curve the red car drifts 5 px right on every repaint, including repaints
			// while stopped. The step of 5 keeps it on the grid the collision tests expect.
			g.drawImage(imgSfondo, 0, 15, Graphics.LEFT | Graphics.TOP);
			//aggiustatura
			inizioXCar=inizioXCar+5;
			g.drawImage(imgStradaSinistra2Bianca, 0, getHeight()-72, Graphics.LEFT | Graphics.TOP);
			if(macchinaComputer==3){//collisione1
				g.setColor(NERO_COLOUR);
					if(direzioneComputer.equals("destra")){
						g.fillRect(22, getHeight()-71, 4, 2);
					}else{
						g.fillRect(21, getHeight()-71, 4, 2);
					}
				}else
				if(macchinaComputer==4){//collisione2
					if(direzioneComputer.equals("destra")){
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(39,getHeight()-67, 2, 3);
						//cofano2
						g.fillRect(46,getHeight()-67, 2, 3);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(41,getHeight()-67, 5, 2);
					}else{
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(30,getHeight()-67, 2, 3);
						//cofano2
						g.fillRect(37,getHeight()-67, 2, 3);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(32,getHeight()-67, 5, 2);
					}
				}else
				if(macchinaComputer==5){//collisione3
					if(direzioneComputer.equals("destra")){
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(47,getHeight()-62, 3, 4);
						//cofano2
						g.fillRect(55,getHeight()-62, 3, 4);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(50,getHeight()-62, 5, 3);
					}else{
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(33,getHeight()-62, 3, 4);
						//cofano2
						g.fillRect(41,getHeight()-62, 3, 4);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(36,getHeight()-62, 5, 3);
					}	
				}else if(macchinaComputer==6){//collisione4
					if(direzioneComputer.equals("destra")){
					//ruota1
						g.setColor(NERO_COLOUR);
						g.fillRect(50, getHeight()-57, 4, 5);
					//ruota2
						g.fillRect(61, getHeight()-57, 4, 5);
					//parabrezza
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(55,getHeight()-59, 5, 2);
					//macchina
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(54,getHeight()-57, 7, 4);
					}else{
						//ruota1
							g.setColor(NERO_COLOUR);
							g.fillRect(33, getHeight()-57, 4, 5);
						//ruota2
							g.fillRect(44, getHeight()-57, 4, 5);
						//parabrezza
							g.setColor(GIALLO1_COLOUR);
							g.fillRect(38,getHeight()-59, 5, 2);
						//macchina
							g.setColor(GIALLO1_COLOUR);
							g.fillRect(37,getHeight()-57, 7, 4);
					}
				}else if(macchinaComputer==7){//collisione5
					if(direzioneComputer.equals("destra")){
						g.drawImage(imgMacchinaGiallaDritto1, 56, getHeight()-52, Graphics.LEFT | Graphics.TOP);
					}else{
						g.drawImage(imgMacchinaGiallaDritto1, 28, getHeight()-52, Graphics.LEFT | Graphics.TOP);
					}	
				}else if(macchinaComputer==8){//collisione6
					if(direzioneComputer.equals("destra")){
						g.drawImage(imgMacchinaGiallaDritto1, 58, getHeight()-47, Graphics.LEFT | Graphics.TOP);
					}else{
						g.drawImage(imgMacchinaGiallaDritto1, 29, getHeight()-47, Graphics.LEFT | Graphics.TOP);
					}
				}
			
		} else if (qualeStrada.equals("destra2")) // destra2
		{
			g.drawImage(imgSfondo, -8, 15, Graphics.LEFT | Graphics.TOP);
			//aggiustatura
			inizioXCar=inizioXCar-5;
			
			g.drawImage(imgStradaDestra2Bianca, 0, getHeight()-72, Graphics.LEFT | Graphics.TOP);
			g.setColor(NERO_COLOUR);
						
			if(macchinaComputer==3){//collisione1
				g.setColor(NERO_COLOUR);
					if(direzioneComputer.equals("destra")){
						g.fillRect(93, getHeight()-71, 4, 2);
					}else{
						g.fillRect(92, getHeight()-71, 4, 2);
					}
				}else
				if(macchinaComputer==4){//collisione2
					if(direzioneComputer.equals("destra")){
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(79,getHeight()-67, 2, 3);
						//cofano2
						g.fillRect(86,getHeight()-67, 2, 3);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(81,getHeight()-67, 5, 2);
					}else{
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(69,getHeight()-67, 2, 3);
						//cofano2
						g.fillRect(76,getHeight()-67, 2, 3);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(71,getHeight()-67, 5, 2);
					}
				}else
				if(macchinaComputer==5){//collisione3
					if(direzioneComputer.equals("destra")){
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(74,getHeight()-62, 3, 4);
						//cofano2
						g.fillRect(82,getHeight()-62, 3, 4);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(77,getHeight()-62, 5, 3);
					}else{
						//cofano1
						g.setColor(NERO_COLOUR);
						g.fillRect(62,getHeight()-62, 3, 4);
						//cofano2
						g.fillRect(70,getHeight()-62, 3, 4);
						//portiere
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(65,getHeight()-62, 5, 3);
					}	
				}else if(macchinaComputer==6){//collisione4
					if(direzioneComputer.equals("destra")){
					//ruota1
						g.setColor(NERO_COLOUR);
						g.fillRect(71, getHeight()-57, 4, 5);
					//ruota2
						g.fillRect(82, getHeight()-57, 4, 5);
					//parabrezza
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(76,getHeight()-59, 5, 2);
					//macchina
						g.setColor(GIALLO1_COLOUR);
						g.fillRect(75,getHeight()-57, 7, 4);
					}else{
						//ruota1
							g.setColor(NERO_COLOUR);
							g.fillRect(54, getHeight()-57, 4, 5);
						//ruota2
							g.fillRect(65, getHeight()-57, 4, 5);
						//parabrezza
							g.setColor(GIALLO1_COLOUR);
							g.fillRect(59,getHeight()-59, 5, 2);
						//macchina
							g.setColor(GIALLO1_COLOUR);
							g.fillRect(58,getHeight()-57, 7, 4);
					}
				}else if(macchinaComputer==7){//collisione5
					if(direzioneComputer.equals("destra")){
						g.drawImage(imgMacchinaGiallaDritto1, 65, getHeight()-52, Graphics.LEFT | Graphics.TOP);
					}else{
						g.drawImage(imgMacchinaGiallaDritto1, 36, getHeight()-52, Graphics.LEFT | Graphics.TOP);
					}	
				}else if(macchinaComputer==8){//collisione6
					if(direzioneComputer.equals("destra")){
						g.drawImage(imgMacchinaGiallaDritto1, 65, getHeight()-47, Graphics.LEFT | Graphics.TOP);
					}else{
						g.drawImage(imgMacchinaGiallaDritto1, 35, getHeight()-47, Graphics.LEFT | Graphics.TOP);
					}
				}
				
				
			
			
		}
	
		//COLLISIONE0:avanti
		if(macchinaComputer==9){
			if(direzioneComputer.equals("destra")){
				g.drawImage(imgMacchinaGiallaDritto2, 62, getHeight()-42, Graphics.LEFT | Graphics.TOP);
				//View local to the right
				if((inizioXCar==30)||(inizioXCar==35)||(inizioXCar==40)){//sx
					if((inizioXCar==30)&&(qualeStrada.equals("destra2"))){
					}else{
						dovePresa="sinistra";
						inizioXCar = 20;
					}
				}else
				if((inizioXCar==40)||(inizioXCar==45)||(inizioXCar==50)||(inizioXCar==55)||(inizioXCar==60)||(inizioXCar==65)||(inizioXCar==70)){//centro presa
					dovePresa="centro";
					inizioXCar = 20;
				}else
				if(inizioXCar>=75){//dx
						dovePresa="destra";
					inizioXCar = 20;//corretto
				}
			}else{
				g.drawImage(imgMacchinaGiallaDritto2, 18, getHeight()-42, Graphics.LEFT | Graphics.TOP);
				//View local to the left
				if((inizioXCar==40)||(inizioXCar==45)||(inizioXCar==50)){//dx
					dovePresa="destra";
					inizioXCar = 60;// reset
				}else
				if((inizioXCar==20)||(inizioXCar==25)||(inizioXCar==30)||(inizioXCar==35)){//presa Centro
					dovePresa="centro";
					inizioXCar =60;//reset
				}else
				if(inizioXCar<=15){//sx
					dovePresa="sinistra";
					inizioXCar =60;//reset
				}
			}
		}else
		//COLLISIONE1:destra
		if(macchinaComputer==10){
			if(direzioneComputer.equals("destra")){
				g.drawImage(imgMacchinaGiallaDritto2, 63, getHeight()-31, Graphics.LEFT | Graphics.TOP);
			}else{
				g.drawImage(imgMacchinaGiallaDritto2, 18, getHeight()-31, Graphics.LEFT | Graphics.TOP);
			}
			// Steps 10 and 11 draw the crash block beside the red car, at an offset that depends
			// on the side that was hit.
			if(dovePresa.equals("centro")){
				g.fillRoundRect(inizioXCar+12, getHeight()-33,12, 12, 12, 12);//quadrato
			}else
			if(dovePresa.equals("destra")){
				g.fillRoundRect(inizioXCar, getHeight()-30,12, 12, 12, 12);//quadrato
			}else
			if(dovePresa.equals("sinistra")){
				g.fillRoundRect(inizioXCar+22, getHeight()-30,12, 12, 12, 12);//quadrato	
			}
		}else
		if(macchinaComputer==11){//passando 11
			if(direzioneComputer.equals("destra")){
				if(dovePresa.equals("centro")){
					g.fillRoundRect(inizioXCar+12, getHeight()-33,12, 12, 12, 12);//quadrato
				}else
				if(dovePresa.equals("destra")){
					g.fillRoundRect(inizioXCar, getHeight()-30,12, 12, 12, 12);//quadrato
				}else
				if(dovePresa.equals("sinistra")){
					g.fillRoundRect(inizioXCar+22, getHeight()-30,12, 12, 12, 12);//quadrato	
				}
				g.drawImage(imgMacchinaGiallaDritto2, 63, getHeight()-22, Graphics.LEFT | Graphics.TOP);				
			}else{
				g.drawImage(imgMacchinaGiallaDritto2, 18, getHeight()-22, Graphics.LEFT | Graphics.TOP);
			}
			if(dovePresa.equals("centro")){
				g.fillRoundRect(inizioXCar+12, getHeight()-33,12, 12, 12, 12);//quadrato
			}else
			if(dovePresa.equals("destra")){
				g.fillRoundRect(inizioXCar, getHeight()-30,12, 12, 12, 12);//quadrato	
			}else
			if(dovePresa.equals("sinistra")){
				g.fillRoundRect(inizioXCar+22, getHeight()-30,12, 12, 12, 12);//quadrato	
			}
		}else
		if(macchinaComputer==12){//scontro finale per fare riapparire la macchina rossa
			if(direzioneComputer.equals("destra")){
				if(dovePresa.equals("centro")){
					interrompo=true;
					intervallo=330;				
				}else
				if(dovePresa.equals("destra")){
					interrompo=true;
					intervallo=330;
				}else
				if(dovePresa.equals("sinistra")){
					if(intervallo<330){
						intervallo = Math.min(intervallo + 30, 330);
					}
				}
				dovePresa="";
			}else{
				if(dovePresa.equals("centro")){
					interrompo=true;
					intervallo=330;
				}else
				if(dovePresa.equals("destra")){
					if(intervallo<330){
						intervallo = Math.min(intervallo + 30, 330);
					}
				}else
				if(dovePresa.equals("sinistra")){
					interrompo=true;
					intervallo=330;
				}
				dovePresa="";
			}
		}
		
			// If the car touches the left edge (x at 5 or less) or the right edge (x at 80 or
			// more), the delay grows by 30 ms, up to 330, on each repaint while it stays there. This
			// slows the car until it moves away from the edge.
			if(direzione.equals("dritto")){
				if(inizioXCar<=5){
					g.fillRoundRect(inizioXCar, getHeight()-30,12, 12, 12, 12);//quadrato
					if(intervallo<330){
						intervallo = Math.min(intervallo + 30, 330);
					}
				}else
				if(inizioXCar>=80){
					g.fillRoundRect(inizioXCar+22, getHeight()-30,12, 12, 12, 12);
					if(intervallo<330){
						intervallo = Math.min(intervallo + 30, 330);
					}
				}
				g.drawImage(imgMacchinaRossaDritto, inizioXCar, getHeight()-30, Graphics.LEFT | Graphics.TOP);	
						
			} else 
			if (direzione.equals("destra")) {
				if(inizioXCar>=80){
					g.fillRoundRect(inizioXCar+31, getHeight()-30,12, 12, 12, 12);
					if(intervallo<330){
						intervallo = Math.min(intervallo + 30, 330);
					}	
				}
				g.drawImage(imgMacchinaRossaDestra, inizioXCar, getHeight()-30, Graphics.LEFT | Graphics.TOP);	
				
			}else
			if (direzione.equals("sinistra")) {
				if(inizioXCar<=5){
					g.fillRoundRect(inizioXCar-5, getHeight()-30,12, 12, 12, 12);
					if(intervallo<330){
						intervallo = Math.min(intervallo + 30, 330);
					}
				}
				g.drawImage(imgMacchinaRossaSinistra, inizioXCar, getHeight()-30, Graphics.LEFT | Graphics.TOP);
			
			}
			//imposto direzione
			direzione="dritto";
		// On the first lap the start line is drawn at track steps 1, 2 and 3. Each step draws it
		// 10 px lower, so it appears to slide under the car.
		if ((giro == 1)&&(i == 1)) 
		{
			//la macchina entra nel circuito parzialmente contenuta nello startline.
			
			//---fai grafica linea di partenza-----------
			g.setColor(GRIGIO_COLOUR);// definizione colori
			g.setFont(fontStart);// scrivere il nome
			g.fillRect(10, getHeight()-30, 100, 12); 
			g.setColor(NERO_COLOUR);// definizione colori scritta
			g.drawString("START", 60, getHeight()-30, Graphics.TOP| Graphics.HCENTER);
			g.fillRect(10, getHeight()-30, 2, 30); 
			g.fillRect(110, getHeight()-30, 2, 30); 
		}
		else 
			if ((giro == 1)&&(i == 2)) 
		{
			g.setColor(GRIGIO_COLOUR);// definizione colori
			g.setFont(fontStart);// scrivere il nome
			g.fillRect(10, getHeight()-20, 100, 12); 
			g.setColor(NERO_COLOUR);// definizione colori scritta
			g.drawString("START", 60, getHeight()-20, Graphics.TOP| Graphics.HCENTER);
			g.fillRect(10, getHeight()-20, 2, 30); 
			g.fillRect(110, getHeight()-20, 2, 30); 
		} 
			else if ((giro == 1)&&(i == 3)) 
			{
				g.setColor(GRIGIO_COLOUR);// definizione colori
				g.setFont(fontStart);// scrivere il nome
				g.fillRect(10, getHeight()-10, 100, 12); 
				g.setColor(NERO_COLOUR);// definizione colori scritta
				g.drawString("START", 60, getHeight()-10, Graphics.TOP| Graphics.HCENTER);
				g.fillRect(10, getHeight()-10, 2, 30); 
				g.fillRect(110, getHeight()-10, 2, 30); 
			}//fine della linea di partenza------------------------------------------------------------------------
	
		
		//linea d'arrivo che si avvicina all'ultimo giro
		if ((giro == 3)&&(i == strada.size()-7)) 
		{
			
				g.setColor(GRIGIO_COLOUR);// definizione colori
				g.setFont(font);// scrivere il nome
				g.fillRect(52, getHeight()-72, 16, 4); 
				g.setColor(NERO_COLOUR);// definizione colori scritta
				g.fillRect(20, getHeight()-70, 10,1);
		
		}else if ((giro == 3)&&(i == strada.size()-6)) {
			g.setColor(GRIGIO_COLOUR);// definizione colori
			g.fillRect(48, getHeight()-69,23, 5); 
			g.setColor(NERO_COLOUR);// definizione colori scritta
			g.fillRect(47, getHeight()-69,1 ,8);
			g.fillRect(71, getHeight()-69,1 ,8);
			g.fillRect(52, getHeight()-67,15 , 2);
			
			

		
		}else if ((giro == 3)&&(i == strada.size()-5)) {
			g.setColor(GRIGIO_COLOUR);// definizione colori
			g.setFont(fontStart);// scrivere il nome
			g.fillRect(42, getHeight()-67, 35, 7); 
			g.setColor(NERO_COLOUR);// definizione colori scritta
			g.fillRect(41, getHeight()-67,1 ,12);
			g.fillRect(77, getHeight()-67,1 ,12);
			g.fillRect(49, getHeight()-65, 22 , 3);
			
		}else if ((giro == 3)&&(i == strada.size()-4)) {
			g.setColor(GRIGIO_COLOUR);// definizione colori
			g.setFont(fontStart);// scrivere il nome
			g.fillRect(36, getHeight()-60, 50, 8); 
			g.setColor(NERO_COLOUR);// definizione colori scritta
			g.fillRect(35, getHeight()-60,2 ,15);
			g.fillRect(85, getHeight()-60,2 ,15);
			g.fillRect(48, getHeight()-57,26 , 3);
			
		}else if ((giro == 3)&&(i == strada.size()-3)) 
		{
			g.setColor(GRIGIO_COLOUR);// definizione colori
			g.fillRect(24, getHeight()-50,72, 10); 
			g.setColor(NERO_COLOUR);// definizione colori scritta
			g.fillRect(22, getHeight()-50,2 ,20);
			g.fillRect(96, getHeight()-50,2 ,20);
			g.setFont(font);
			g.drawString("FINISH", 58, getHeight()-50, Graphics.TOP|Graphics.HCENTER );
			
		}else if ((giro == 3)&&(i == strada.size()-2)) 
		{
			g.setColor(GRIGIO_COLOUR);// definizione colori
			g.fillRect(12, getHeight()-40,98, 12); 
			g.setColor(NERO_COLOUR);// definizione colori scritta
			g.fillRect(9, getHeight()-40,3 ,27);
			g.fillRect(108, getHeight()-40,3 ,27);
			g.setFont(fontStart);
			g.drawString("FINISH", 58, getHeight()-39, Graphics.TOP|Graphics.HCENTER );
			
		}else if ((giro == 3)&&(i == strada.size()-1)) 
		{
			
			//--------fai grafica linea d'arrivo-----------
			g.setColor(GRIGIO_COLOUR);// definizione colori
			g.fillRect(12, getHeight()-30,98, 12); 
			g.setColor(NERO_COLOUR);// definizione colori scritta
			g.fillRect(9, getHeight()-30,3 ,30);
			g.fillRect(108, getHeight()-30,3 ,30);
			g.setFont(fontStart);
			g.drawString("FINISH", 58, getHeight()-29, Graphics.TOP|Graphics.HCENTER );
			//--------è finita-----------
			running = false;
			tem.t=false;
			addCommand(chiamoText);
					
		}
		
	}//Paint

	/**
	 * Game loop, one track step per pass. Each pass waits intervallo milliseconds, so a smaller
	 * intervallo means a faster car. At 330 ms a step the car covers about 3 steps a second; at
	 * 150 ms it covers about 6.7.
	 */
	public void run() {
		while(running) {
			// While interrompo is set, nothing advances but the screen keeps repainting. Only UP
			// or key 2 clears it.
			if (!interrompo) {
				i = (i + 1) % strada.size();
					// Going past the last track entry wraps back to the first entry, in one step so
					// paint() never reads past the end, and counts a lap. paint() ends the race on
					// the last entry of lap 3; this check stops the loop if lap 4 is ever reached.
					if (i == 0) {
						giro=giro + 1;
					}
					if (giro == 4) {
						running = false;
					}
							
					// The computer car runs on a 15-step cycle. Steps 3 to 8 draw it coming
					// closer, 9 decides where it hits, 10 and 11 draw the crash, and 12 applies
					// the penalty. A new side is chosen only when the counter reaches 15.
					macchinaComputer++;
					if(macchinaComputer==15){
						//imposta nuova direzione
						String ran=new Integer(r.nextInt()).toString().substring(2, 3);
						if((ran.equals("1"))||(ran.equals("2"))||(ran.equals("3"))||(ran.equals("4"))||(ran.equals("5"))){
							direzioneComputer="destra";
						}else{
							direzioneComputer="sinistra";
						}
					macchinaComputer=0;//reimposto il conteggio del macchina
					}
					// colore alternates 0 and 1 on every step, which swaps the white and red
					// stripe images of the road.
					colore++;
					//imposto i colori
					if (colore == 2) {
						colore = 0;// faccio ciclare bianco rosso bianco rosso
					}
			}//!interrompo
				repaint();
				try {
					Thread.sleep(intervallo);
				} catch (Exception e) {
				}
		}//WhileRunning
	}//public void run	

}//classe
