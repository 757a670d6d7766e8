/*
 * Counts whole seconds in a loop that sleeps one second per pass until t is cleared. The first two
 * passes raise inizio instead of i, so counting starts on the third pass. getSecondi formats i for
 * the ranking.
 */
package calvevan;

public class Tempo implements Runnable {

    //start timer
    public volatile boolean t=true;
        
    //numero secondi
    volatile int i=0;
    //tick di attesa prima dell'inizio del conteggio
    int inizio=0;
    
    
    public String getSecondi(){
	    
	    // For example, i=125 gives 2 minutes and 5 seconds, returned as "02:05", while i=7 gives
	    // "07".
	    if(i>60){
	    	int minuti=i/60;
	    	int secondiPerMinuti=minuti*60;
	    	int secondiRimanenti=i-secondiPerMinuti;
	    	
	    	String ritornoMinuti="";
	    	String ritornoSecondi="";
	    	
	    	if((minuti+"").length() == 1){
	    		ritornoMinuti="0"+minuti;
	    	}
	    	else{
	    		ritornoMinuti=minuti+"";
	    	}
	    	if((secondiRimanenti+"").length() == 1){
	    		ritornoSecondi="0"+secondiRimanenti;
	    	}
	    	else{
	    		ritornoSecondi=secondiRimanenti+"";
	    	}
	    	
	    	return ritornoMinuti+":"+ritornoSecondi;
	    }
	    else{
		    // inizio is 1 only during the first one-second sleep, which is when "-1" is returned.
		    if(this.inizio==1){
		    	return "-1";
		    }
		    else{
		    	if((i+"").length() == 1){
			    	return "0"+i;
			    }
			    else{
			    	return i+"";
			    }
		    } 
	    }       
    }
    
    public void run() {
        
        while(t){
        	if(this.inizio > 1){    	
        		i+=1;
        	}	
        	else{
        		this.inizio+=1;
        	}
        	// An interrupt only cuts the sleep short, because the exception is swallowed. The loop
        	// ends only once t is false.
        	try{
        		Thread.sleep(1000);
        	}
        	catch(Exception e){}
        }
    }
}
