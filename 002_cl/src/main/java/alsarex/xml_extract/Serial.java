package alsarex.xml_extract;

import java.io.Serializable;

/**
 * Wrapper for an attachment read from a record's XML. XStream reads it under the alias
 * "adjunto", and its dato field receives the attachment's byte array.
 */
public class Serial implements Serializable {

    private static final long serialVersionUID = 1L;

    private Serializable dato;

    public Serializable getDato() {
        return dato;
    }
}
