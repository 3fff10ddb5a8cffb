package alsarex.xml_extract;

import java.io.Serializable;

/**
 * Envoltorio de un adjunto leído desde el XML de un registro. XStream lo lee con el alias
 * "adjunto", y su campo dato recibe el arreglo de bytes del adjunto.
 */
public class Serial implements Serializable {

    private static final long serialVersionUID = 1L;

    private Serializable dato;

    public Serializable getDato() {
        return dato;
    }
}
