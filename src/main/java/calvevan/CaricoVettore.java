/*
 * Builds a fixed sequence of 133 string labels, drawn from five distinct values, in a new Vector
 * on each call to getCircuito. The order of the addElement calls is the order of the sequence, so
 * index 0 is the first label added. Every call yields the same contents.
 */
package calvevan;

import java.util.Vector;

public class CaricoVettore {

        String qualeCircuito; 
        
        public CaricoVettore(){
        	qualeCircuito="";
        }
        
        /**
         * Returns a raw Vector whose elements are Strings, so callers must cast each element from
         * Object. Because a new Vector is built on every call, a caller that adds or removes
         * entries does not change what later calls return.
         */
        public Vector getCircuito(){
            
            Vector ritorno=new Vector();
            
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			
			// Every "destra2" in the list has a "destra1" on each side of it. Likewise every
			// "sinistra2" has a "sinistra1" on each side. Edits that break this pattern change the
			// sequence's shape.
			ritorno.addElement("destra2");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("destra1");
			
			ritorno.addElement("destra1");
			ritorno.addElement("destra2");
			ritorno.addElement("destra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			// The first run of sinistra entries is sinistra1, sinistra2, then two sinistra1. This
			// shows the 1 entries around a 2 entry need not be balanced.
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra2");
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra1");
			ritorno.addElement("dritto");
			
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("destra2");
			ritorno.addElement("destra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("destra1");
			
			// This run has one destra1 before the destra2 and five after it, which is the longest
			// stretch of destra1 in the sequence.
			ritorno.addElement("destra1");
			ritorno.addElement("destra2");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("destra2");
			
			ritorno.addElement("destra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("destra2");
			
			// This block alternates destra and sinistra runs, separated by short dritto gaps of
			// two or four entries.
			ritorno.addElement("destra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("destra2");
			ritorno.addElement("destra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra2");
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra2");
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("destra2");
			ritorno.addElement("destra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra2");
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra2");
			ritorno.addElement("sinistra1");
			ritorno.addElement("sinistra1");
			ritorno.addElement("dritto");
			
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("destra2");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			ritorno.addElement("destra2");
			ritorno.addElement("destra1");
			ritorno.addElement("destra1");
			// The sequence closes on nine "dritto" entries, so the last element, index 132, is
			// "dritto".
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			ritorno.addElement("dritto");
			
			// The size is 133. Callers that index into the result should use size() rather than a
			// fixed count, so that added entries stay reachable.
			return ritorno;
           
		}
		
}
