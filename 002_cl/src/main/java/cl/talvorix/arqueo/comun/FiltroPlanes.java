/*
 * File chooser filter that shows folders and files whose extension equals bnp, and describes them
 * to the user as entrepreneurship plans.
 */
package cl.talvorix.arqueo.comun;

import cl.talvorix.util.UtilidadesArchivos;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FiltroPlanes extends FileFilter 
{

    @Override
    public boolean accept(File f) 
    {
        //Aceptamos solo aquellos archivos que son directorios o de
        //extension bnp
        if (f.isDirectory()) {
            // Folders pass so the user can still browse into them while looking for plan files.
            return true;
        }

        String extension = UtilidadesArchivos.getExtension(f);

        if (extension != null) 
        {
            if (extension.equals("bnp") ) {
                return true;
            }
            else {
                return false;
            }
        }

        // A file for which no extension is found is rejected.
        return false;
    }

    @Override
    public String getDescription() {
        
        return "Plan de Emprendimiento";
    }
}
