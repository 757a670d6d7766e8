/*
 * Runs the game as a MIDlet. The constructor builds the intro canvas, the name-entry form, the
 * help form and the race screen du, wires each to commandAction, and shows the intro.
 * commandAction compares the incoming Command by identity against the fields, then switches
 * screens or controls the race. A race runs on two threads, one for a Tempo and one for du, and
 * they are stopped by clearing due.running and tem.t. Send and Classifica build a
 * ControlloClassificaUno and list its entries on a new form.
 */
package calvevan;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class MobileRace extends MIDlet implements CommandListener {

    
    private static String qualeCircuito="";
    private static final Command startCommand = new Command("Start", Command.SCREEN, 1);
    private static final Command exitCommand = new Command("Quit", Command.SCREEN, 0);
	private static final Command cmdEsco = new Command("Exit", Command.SCREEN, 0);
	private static final Command exit = new Command("Quit", Command.SCREEN, 1);

	/**
	 * chiamoText is handed to the due constructor instead of being added here. Its action opens
	 * the name-entry form.
	 */
	private Command chiamoText=new Command("Insert Classifica",Command.SCREEN,2);
	private Command inserimentoNome=new Command("Send",Command.SCREEN,2);
	private Command spiego=new Command("spiegazioni",Command.SCREEN,3);
	private Command scegliCircuito=new Command("Cambia Circuito",Command.SCREEN,3);
	private Command pause=new Command("Pause",Command.SCREEN,1);
	private Command restore=new Command("Restore",Command.SCREEN,2);
	private Command vediClassificaCircuitoUno=new Command("Classifica",Command.SCREEN,2);
	
	/**
	 * The name field is limited to 10 characters. Its text becomes the name part of the ranking
	 * record, ahead of the time.
	 */
	private TextField text=new TextField("inserire nome per la classifica","", 10, TextField.ANY);
	

	private Display display;
	private due du;
    /**
     * tem is created here, not only on Start, so that Pause, Quit and Send can use tem before any
     * race has started.
     */
    private Tempo tem=new Tempo(); 
    // The timer and race threads of the race under way, so Restore and Start can wait for them.
    private Thread myT;
    private Thread myThread;
    
    private Image bandiere;
    
    private Form formRec;
    private Form formRecDue;
    private Form formSpiego;
    
    private Form inserimento;
        
	private Intro intro;
	
    private static String quale="Mobile Race";

	public MobileRace() {
	
		try{	
		 		
		    // An image load failure is caught separately so the remaining screens are still built.
		    try {bandiere = Image.createImage("/image/intro.png");}catch (IOException e) {System.out.println("eccezione "+e.getMessage());}	    		
		    	    
		    display = Display.getDisplay(this);
		    intro = new Intro(bandiere);
		    intro.addCommand(startCommand);
		    intro.addCommand(spiego);
		    intro.addCommand(vediClassificaCircuitoUno);
		    intro.addCommand(cmdEsco);
		    intro.setCommandListener(this);
		    
		    inserimento=new Form("Inserimento Nome");
		    inserimento.append(text);
		    inserimento.addCommand(inserimentoNome);
		    inserimento.addCommand(exit);
		    inserimento.setCommandListener(this);
		    
		    du=new due(chiamoText);
		    
		    du.addCommand(pause);
		    du.addCommand(restore);
		    du.addCommand(exitCommand);
		    du.setCommandListener(this);		    
		    
		    
		    formSpiego =new Form("Spiegazioni gioco");
		    formSpiego.addCommand(exit);	
		    formSpiego.setCommandListener(this);
		    
		    formSpiego.append("Premere il tasto su oppure il 2 per accelerare\n");
		    formSpiego.append("o per ripartire,\n");
		    formSpiego.append("e il tasto gi\u00F9 oppure 8 per decellerare.\n");
		    formSpiego.append("Spostare la macchina con i tasti destra e sinistra, oppure 4 e 6.\n");
		    formSpiego.append("Buon divertimento.\n");
			    
		    display.setCurrent(intro);

		}catch (NullPointerException ex) {
			System.out.print("NullPointerException caught:" + ex.getMessage() + "\n\r");
		} catch (IllegalArgumentException ex) {
			System.out.print("IllegalArgumentException caught:" + ex.getMessage() + "\n\r");
		} catch (Exception ex) {
			System.out.print("Exception caught:" + ex.getMessage() + "\n\r");
		}
    }

	/**
	 * Left empty because the constructor already builds and shows the screens, so resuming changes
	 * nothing.
	 */
	public void startApp() {}

	public void pauseApp() {}

	public void destroyApp(boolean unconditional) {
	    display.setCurrent(null);
		notifyDestroyed();
	}

    
    // Wakes a stopped thread from its sleep and waits for it to end.
    private static void aspettoFine(Thread thread) {
    	// myT and myThread are null until the first Start, so this check lets Start and Restore
    	// call this method on the first run.
    	if (thread != null) {
    		thread.interrupt();
    		// An interrupted join is ignored, so the caller may go on before the thread has ended.
    		try {thread.join();}catch (InterruptedException e) {}
    	}
    }

    public void commandAction(Command cmd, Displayable current) {
    	     
    	if (cmd == startCommand) {
            
            // A Thread cannot be restarted, so each Start makes a new Tempo and new Threads.
            // qualeCircuito is set here and is otherwise only printed on Send.
            tem=new Tempo();
            myT=new Thread(tem);
            myT.start(); 
            qualeCircuito="1";
            // The last race's thread ends before clean() sets running, or it would run on too.
            due.running=false;
            aspettoFine(myThread);
			du.clean(tem);
            display.setCurrent(du);
            myThread=new Thread(du);
            myThread.start();
        
		}
    	
    	if (cmd == exitCommand) {
    		// Quit clears both flags and returns to the intro without joining the threads. The
    		// race thread is joined on the next Start, and both threads on Restore.
    		due.running=false;
            tem.t=false;
            display.setCurrent(intro);
    	}
    	
    	if (cmd == spiego) {
    		display.setCurrent(formSpiego);
    	}
    	
    	if (cmd == exit) {
    		display.setCurrent(intro);
    	}
    	if (cmd == cmdEsco) {
    		display.setCurrent(null);
			notifyDestroyed();
    	}
    	if(cmd == chiamoText){
    		display.setCurrent(inserimento);
    	}
    	
		// Pause only clears the flags and stays on the race screen. Restore reuses the same tem,
		// so the count resumes from the value it had.
		if(cmd == pause){
            due.running=false;
            tem.t=false;
		}
		
		if(cmd == restore){
			// Restarting is allowed only while giro is below 4, so a finished race cannot be
			// resumed, and only while the race is stopped, after the stopped threads have ended,
			// so one timer and one race thread run.
			if(due.giro < 4 && !due.running){
            aspettoFine(myT);
            aspettoFine(myThread);
            due.running=true;
            tem.t=true;
            myT=new Thread(tem);
            myT.start();           
            myThread=new Thread(du);
            myThread.start();
			}
		}
		//classifica-nome
		if(cmd == this.inserimentoNome){
			System.out.println("tempo: "+tem.getSecondi()+" circuito:"+qualeCircuito);
				formRec=new Form("Classifica Circuito Uno");
				formRec.setCommandListener(this);		
            	// The current timer string, such as "01:23" or "45", is compared with the stored
            	// times. The constructor writes the new entry before getClassifica is read.
            	ControlloClassificaUno cont=new ControlloClassificaUno(text,tem.getSecondi());	
                Vector vecClass=cont.getClassifica();
                for(int i=0;i<vecClass.size();i++){
                	// Rank 10 has two digits, so it gets one leading space fewer to stay aligned
                	// with ranks 1 to 9.
                	if((i+1) == 10){
                		formRec.append("  "+(i+1)+")    "+vecClass.elementAt(i)+"\n");
                	}else{
                		formRec.append("   "+(i+1)+")    "+vecClass.elementAt(i)+"\n");
                	}
                }    
            
         	formRec.addCommand(exit);
         	display.setCurrent(formRec);
    	
   		}
   		
   		if (cmd == vediClassificaCircuitoUno) {
				formRec=new Form("Classifica Circuito Uno");
				formRec.setCommandListener(this);		
            	// The no-argument constructor only seeds and reads the store, so viewing the
            	// ranking never changes it.
            	ControlloClassificaUno cont=new ControlloClassificaUno();	
                Vector vecClass=cont.getClassifica();
                for(int i=0;i<vecClass.size();i++){
                	if((i+1) == 10){
                		formRec.append("  "+(i+1)+")    "+vecClass.elementAt(i)+"\n");
                	}else{
                		formRec.append("   "+(i+1)+")    "+vecClass.elementAt(i)+"\n");
                	}
                }    
            
         	formRec.addCommand(exit);
         	display.setCurrent(formRec);
    	
   		} 		
    }

}
