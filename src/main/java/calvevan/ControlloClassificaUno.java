/*
 * Keeps a ranking of "name time" strings in a MIDP record store. Each constructor opens the store,
 * seeds it with ten placeholder records when it is empty, reads the records and closes the store.
 * The two-argument constructor also reads the current records into vecControllo and lets
 * controlloTempo insert the new entry ahead of the first stored time it does not exceed, shifting
 * later entries down. readRecordsNuovi then rereads the store, so getClassifica returns the
 * updated list. Exceptions in these steps are caught and printed through db.
 */
package calvevan;

import java.util.Vector;

import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public  class ControlloClassificaUno{
		
		private TextField text;
		private Vector vecRitorno;
		private RecordStore rs = null;
    	static final String REC_STOREUNO = "classifica Uno";
		private Vector vecControllo;
		private static int ultimoRecordID = 0;
	 	private String tempoPassato;
		 	
        /**
         * The order of calls matters. writeRecord runs first so a fresh store already holds
         * records to compare against. readRecords, which does the insertion, runs before
         * readRecordsNuovi so that getClassifica reflects the new entry.
         */
        public ControlloClassificaUno(TextField text,String tempoPassato){
        	this.tempoPassato=tempoPassato;
       		this.text=text;
        	openRecStore();
		writeRecord("");
		readRecords();
		readRecordsNuovi();
		closeRecStore();
			     	
        }
        
        public ControlloClassificaUno(){
        	openRecStore();
			writeRecord("");
			readRecordsNuovi();
			closeRecStore();
			     	
        }
        
        public void openRecStore(){
                try {
                    // openRecordStore is static, so calling it through the still-null rs does not
                    // throw. The second argument, true, creates the store on first use.
                    rs = rs.openRecordStore(REC_STOREUNO, true ) ;
                } catch( Exception e ) {
                    db( e.toString() ) ;
                    }
        }
        
        public void closeRecStore(){
                try { 
                    rs.closeRecordStore() ;
                } catch( Exception e ) {
                    db( e.toString() ) ;
                    }
        }
        
        public void deleteRecStore(){
                // listRecordStores and deleteRecordStore are static. listRecordStores returns null
                // when the MIDlet suite owns no stores. Deleting removes the whole ranking at
                // once.
                if( rs.listRecordStores() != null ) {
                        try {
                            rs.deleteRecordStore( REC_STOREUNO ) ;
                        } catch( Exception e ) {
                            db( e.toString() ) ;
                        }
                }
        }
        
		//aggiunge i 10 record vuoti
		//deve controllare se ce gia qualcosa
        public void writeRecord(String testo){
                // The seed text is always this fixed placeholder, whose time "10:00"
                // controlloTempo parses as 1000. Any real time of 1000 or less can therefore
                // replace it.
                testo="__________ 10:00";
                byte[] nessuno=testo.getBytes();
                
                try{
                    // Seeding happens only when the store has no records, so repeated construction
                    // never adds records beyond the first ten.
                    if( rs.getNumRecords() <= 0 ){
                        
                        try{
                        	
                            rs.addRecord(nessuno, 0, nessuno.length ) ;//1
                            rs.addRecord(nessuno, 0, nessuno.length ) ;//2
                            rs.addRecord(nessuno, 0, nessuno.length ) ;//3
                            rs.addRecord(nessuno, 0, nessuno.length ) ;//4
                            rs.addRecord(nessuno, 0, nessuno.length ) ;//5
                            rs.addRecord(nessuno, 0, nessuno.length ) ;//6
                            rs.addRecord(nessuno, 0, nessuno.length ) ;//7
                            rs.addRecord(nessuno, 0, nessuno.length ) ;//8
                            rs.addRecord(nessuno, 0, nessuno.length ) ;//9
                            rs.addRecord(nessuno, 0, nessuno.length ) ;//10
                            
                        }catch( Exception e ){
                            db( e.toString() ) ;
                        }
                        
					}
                 }catch (Exception e) {
                    db( e.toString());}
        }
        
		//mi fa il controllo di quello che e riempito
        //previene quelle che non sono state riempite.
        public void readRecords(){
                
                vecControllo=new Vector() ;
                try {
                    byte[] recData = new byte[5];
                    int len ;
                    for ( int i = 1; i <= rs.getNumRecords() ; i++ ) {
                       
                        // The buffer starts at 5 bytes and grows only when a record is larger.
                        // getRecord returns the byte count and the String uses only len bytes, so
                        // leftover bytes from a longer earlier record are not included.
                        if(rs.getRecordSize(i) > recData.length)
                            recData = new byte[rs.getRecordSize(i)];
                        len = rs.getRecord(i, recData, 0);
                        String chi= new String(recData,0,len);
						vecControllo.addElement(chi);
                    }
                    // A NumberFormatException from parsing a time in controlloTempo is caught
                    // below. Because the parse precedes any setRecord in that pass, no record is
                    // written in that case.
                    controlloTempo(vecControllo);
                }
                catch (Exception e) {
                    db( e.toString());
                }
        }
        
        
        public void readRecordsNuovi(){
                
                this.vecRitorno=new Vector() ;
                try {
                    byte[] recData = new byte[5];
                    int len ;
                    for ( int i = 1; i <= rs.getNumRecords() ; i++ ) {
                       
                        if(rs.getRecordSize(i) > recData.length)
                            recData = new byte[rs.getRecordSize(i)];
                        len = rs.getRecord(i, recData, 0);
                        String chi= new String(recData,0,len);
			vecRitorno.addElement(chi);
                    }
                }
                catch (Exception e) {
                    db( e.toString());
                }
        }
    
    	public Vector getClassifica(){
            return this.vecRitorno;	            
        }
    
         //confronta il tempo con quelli in classifica e inserisce il nuovo record
		private void controlloTempo(Vector vecControllo){
			
			
			for(int i=0;i<vecControllo.size();i++){
				String nomeIntero=(String)vecControllo.elementAt(i);
			
				// il tempo segue l'ultimo spazio, il nome puo contenere spazi
				String tempo=nomeIntero.substring(nomeIntero.lastIndexOf(" ")+1);					
				
				// Worked example: the seed "10:00" splits into "10" and "00", which are joined to
				// "1000", giving 1000. A time with no colon, such as "45", keeps minutes empty and
				// yields 45. A new time "01:23" becomes 123, and since 123 <= 1000 it takes that
				// slot.
				int punto=tempo.indexOf(":");	
				
				String minuti=""; 
				String secondi="";	
				if(punto!=-1){			
					minuti=tempo.substring(0,punto);			
					secondi=tempo.substring(punto+1);			
				}else{
					secondi=tempo;
				}
				
				String tempoTotale=minuti+secondi;

					// come ottenuto il tempo vediamo del mio record
		 			String tempoMio=this.tempoPassato;
					int puntoMio=tempoMio.indexOf(":");	
				
					String minutiMio=""; 
					String secondiMio="";	
					if(puntoMio!=-1){			
						minutiMio=tempoMio.substring(0,puntoMio);			
						secondiMio=tempoMio.substring(puntoMio+1);			
					}else{
						secondiMio=tempoMio;
					}
				String tempoTotaleMio=minutiMio+secondiMio;
				//controllo se è < di quello preso dal record store vecchio cmper il nuovo
				int tempoRecordStore=Integer.parseInt(tempoTotale);
				int tempoMioFinale=Integer.parseInt(tempoTotaleMio);
					
				// The <= comparison puts the new entry ahead of a stored entry with an equal time.
				if(tempoMioFinale <= tempoRecordStore){
					String nuovoRecord=String.valueOf(text.getString())+" "+tempoPassato;
					byte[] nessuno=nuovoRecord.getBytes();
					//salvo nel record store
					try {
						rs.setRecord( i+1, nessuno, 0, nessuno.length );
						
						byte[] vecchio=(nomeIntero).getBytes();
						
						// This loop shifts entries down. Each later slot receives the record that
						// sat above it. For a match at index 2, slot 3 gets the new entry, slot 4
						// gets the old slot 3, and so on until slot 10 gets the old slot 9; the
						// old slot 10 is dropped. The loop also advances i to size(), which ends
						// the outer loop after a single insertion.
						for(i++;i<vecControllo.size();i++){
							nomeIntero=(String)vecControllo.elementAt(i);
							rs.setRecord(i+1,vecchio,0,vecchio.length );
							vecchio=nomeIntero.getBytes();
							}
					}catch(Exception e){db(e.toString());
			        }	   
			    } //if 	    
			} //for		
		}
        
        private void db( String messaggio ) { 
                System.err.println( "" + "Msg: " + messaggio);   
        }
        
}
