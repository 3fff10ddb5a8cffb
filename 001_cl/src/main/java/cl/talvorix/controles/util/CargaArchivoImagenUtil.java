package cl.talvorix.controles.util;

/**
 * Funcion de validacion de imagenes
 */
public class CargaArchivoImagenUtil {
    
    /**
     * Metodo que valida que la imagen no sea mayor al tamano requerido
     *
     * @param data Datos de la imagen
     * @param size tamano maximo permitido
     *
     * @return true=aceptado, false=error
     */
    public boolean isValidTamano(byte data[], int size){
        long kb, mb, number;
        
        kb = 1048576;
        mb = 1073741824;

        // size is in kilobytes: a 2048-byte array gives 2.0, so size 2 passes and size 1 fails. A
        // null array throws NullPointerException.
        if ( ((double) data.length/1024.0) > size)
            return false;

        return true;
    }
}
