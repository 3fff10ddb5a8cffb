/*
 * A data holder for the administrator's view of an archaeological entity. It adds fields for the
 * archaeologist, the geographer and the project name to the status, date, entry code, sender and
 * sequence data. Only id is taken in the constructor; nombre becomes an empty string and all other
 * fields start null, including categoria. The arqueologo and geografo values are written through
 * one-argument overloads named getArqueologo and getGeografo and read back through their
 * no-argument forms. Date getters and setters store and return the same references.
 */
package cl.talvorix.custom.pantallasIniciales;

import java.util.Date;

/**
 * Resumen de una entidad arqueologica para la vista de administrador.
 */
public class ResumenEntidadAdministrador extends ResumenBusqueda {

    private Date fechaImportacion;
    private String codigoIngreso;
    private Date fechaIngreso;
    private String remitente;
    private String categoria;
    private String arqueologo;
    private String geografo;
    private String estado;
    private String nombreProyecto;
    /**
     * Nullable Integer, so a missing sequence number stays null rather than becoming 0.
     */
    private Integer correlativoIngreso;

    /**
     * Unlike ResumenEntidad, the category is not a constructor argument here and stays null until
     * setCategoria is called.
     */
    public ResumenEntidadAdministrador(Integer id) {
        this.id = id;
        this.nombre = "";
    }

    public Date getFechaImportacion() {
        return fechaImportacion;
    }

    public void setFechaImportacion(Date fechaImportacion) {
        this.fechaImportacion = fechaImportacion;
    }

    public String getCodigoIngreso() {
        return codigoIngreso;
    }

    public void setCodigoIngreso(String codigoIngreso) {
        this.codigoIngreso = codigoIngreso;
    }

    public Date getFechaIngreso() {
        return fechaIngreso;
    }

    public void setFechaIngreso(Date fechaIngreso) {
        this.fechaIngreso = fechaIngreso;
    }

    public String getRemitente() {
        return remitente;
    }

    public void setRemitente(String remitente) {
        this.remitente = remitente;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getArqueologo() {
        return arqueologo;
    }

    /**
     * This one-argument overload returns nothing and stores its argument in arqueologo, which the
     * no-argument getArqueologo then returns.
     */
    public void getArqueologo(String arqueologo) {
        this.arqueologo = arqueologo;
    }

    public String getGeografo() {
        return geografo;
    }

    /**
     * Stores the argument in geografo in the same way, for the no-argument getGeografo to return.
     */
    public void getGeografo(String geografo) {
        this.geografo = geografo;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getNombreProyecto() {
        return nombreProyecto;
    }

    /**
     * The parameter proyecto is stored in nombreProyecto, which getNombreProyecto returns.
     */
    public void setNombreProyecto(String proyecto) {
        this.nombreProyecto = proyecto;
    }

    public Integer getCorrelativoIngreso() {
        return correlativoIngreso;
    }

    public void setCorrelativoIngreso(Integer correlativoIngreso) {
        this.correlativoIngreso = correlativoIngreso;
    }
}
