/*
 * Holds one external-support entry: an institution and a support type, each a Parametro, plus a
 * year kept as a String. It offers a field-by-field copy and a completeness check.
 */
package cl.talvorix.arqueo.modelo.ideaDeNegocio;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.modelo.curriculum.Parametro;

public class ApoyoExterno {
    
    /**
     * Builds the copy by calling duplicar on each Parametro. The year is reused as is, because
     * Java Strings are immutable.
     */
    public ApoyoExterno duplicar(){
        ApoyoExterno resultado = new ApoyoExterno();
        
        resultado.setNombreInstitucion(nombreInstitucion.duplicar());
        resultado.setTipoApoyo(tipoApoyo.duplicar());
        resultado.setAnno(anno);
        
        return resultado;
    }
    
    public String getAnno() {
        return anno;
    }

    public void setAnno(String anno) {
        this.anno = anno;
    }
    /**
     * These start as new Parametro objects and the year starts as an empty String, so
     * isLlenadaCorrectamente can call getNombre and trim without a null check, unless a setter
     * stored null.
     */
    private Parametro nombreInstitucion = new Parametro();
    private Parametro tipoApoyo = new Parametro();
    private String anno = "";

    public Parametro getNombreInstitucion() {
        return nombreInstitucion;
    }

    public void setNombreInstitucion(Parametro nombreInstitucion) {
        this.nombreInstitucion = nombreInstitucion;
    }

    public Parametro getTipoApoyo() {
        return tipoApoyo;
    }

    public void setTipoApoyo(Parametro tipoApoyo) {
        this.tipoApoyo = tipoApoyo;
    }

    /**
     * Returns false on the first field that is blank after trimming or that equals
     * Constantes.SELECCIONE_UNA_OPCION. The institution name is compared with that constant
     * untrimmed, while the support type and year are trimmed first.
     */
    public boolean isLlenadaCorrectamente() {
        if(nombreInstitucion.getNombre().trim().isEmpty()){
            return false;
        }
        
        if(tipoApoyo.getNombre().trim().isEmpty()){
            return false;
        }
        
        if(anno.trim().isEmpty()){
            return false;
        }
        
        if(nombreInstitucion.getNombre().equals(Constantes.SELECCIONE_UNA_OPCION)){
            return false;
        }
        
        if(tipoApoyo.getNombre().trim().equals(Constantes.SELECCIONE_UNA_OPCION)){
            return false;
        }
        
        if(anno.trim().equals(Constantes.SELECCIONE_UNA_OPCION)){
            return false;
        }
        
        return true;
    }
}
