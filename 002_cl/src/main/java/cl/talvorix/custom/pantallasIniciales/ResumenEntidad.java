/*
 * A data holder for one archaeological entity row. The constructor sets the inherited id, an empty
 * nombre and the category. Status, dates, entry code, sender and sequence number start null and
 * are filled through plain setters. The getters return the stored references directly, including
 * the mutable Date objects.
 */
package cl.talvorix.custom.pantallasIniciales;

import java.util.Date;

/**
 * Resumen de una entidad arqueologica.
 */
public class ResumenEntidad extends ResumenBusqueda{
    private String categoria;
    private String estado;
    private Date fechaImportacion;
    private Date fechaIngreso;
    /**
     * Kept as a String separate from correlativoIngreso, so both the code and the number can be
     * set on their own.
     */
    private String codigoIngreso;
    private String remitente;    
    /**
     * An Integer rather than an int, so a row with no sequence number keeps null instead of 0.
     */
    private Integer correlativoIngreso;


    /**
     * nombre starts as an empty string, not null, while every field except id and categoria stays
     * null until its setter is called.
     */
    public ResumenEntidad(Integer id, String categoria) {
        this.id = id;
        this.nombre = "";
        this.categoria = categoria;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public Date getFechaImportacion() {
        return fechaImportacion;
    }

    public void setFechaImportacion(Date fechaImportacion) {
        this.fechaImportacion = fechaImportacion;
    }

    public Date getFechaIngreso() {
        return fechaIngreso;
    }

    public void setFechaIngreso(Date fechaIngreso) {
        this.fechaIngreso = fechaIngreso;
    }

    public String getCodigoIngreso() {
        return codigoIngreso;
    }

    public void setCodigoIngreso(String codigoIngreso) {
        this.codigoIngreso = codigoIngreso;
    }

    public String getRemitente() {
        return remitente;
    }

    public void setRemitente(String remitente) {
        this.remitente = remitente;
    }

    public Integer getCorrelativoIngreso() {
        return correlativoIngreso;
    }

    public void setCorrelativoIngreso(Integer correlativoIngreso) {
        this.correlativoIngreso = correlativoIngreso;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }
}
