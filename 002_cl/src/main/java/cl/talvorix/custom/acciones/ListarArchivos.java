/*
 * Lists a directory's files by path; listFiles returns null when the path is not a readable
 * directory.
 */
package cl.talvorix.custom.acciones;

import java.io.File;

public class ListarArchivos {

    public File[] listarArchivos(String directorio){
        File directorioFisico = new File(directorio);
        File[] archivos = directorioFisico.listFiles();
        
        return archivos;
    }
    public static void main(String[] args){
        
    }
}
