/*
 * Reads a '#'-delimited file line by line, keeps the distinct values of each line's second field,
 * and prints one generated procesar(...) call for each distinct value, numbering them from zero.
 */
package cl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class ProcesaArchivo {

    public static void main(String[] args) {
        try {
            BufferedReader in = new BufferedReader (new FileReader("/home/usuario/Desktop/sectores.csv"));
            // A HashSet drops repeated values, so each value is printed once, but its iteration
            // order is unspecified, so the printed numbers need not follow the order of the file.
            Set <String> set = new HashSet<String>();
            String str;
            while((str=in.readLine())!=null){
                // Lines without a '#', or with nothing after it, are skipped.
                String [] ss = str.split("#");
                if (ss.length < 2) {
                    continue;
                }
                set.add(ss[1]);
            }
            int count = 0;
            for(String s : set){
               String sss = "procesar(1, \"Región Metropolitana\", "+count+" , \""+s+"\" , region2comuna);";
               count++;
               System.out.println(""+sss);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
