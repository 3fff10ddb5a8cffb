/*
 * Top-level holder for a business idea. It combines free-text descriptions, Parametro choices,
 * lists of target ages and external supports, and a nested ConociendoNegocio. The constructor
 * creates every Vector and Parametro, so a new instance has no null fields. The two int flags
 * start at -1 rather than Java's default of 0. All accessors hand out and store references
 * directly, so nested objects and lists are shared with callers.
 */
package cl.talvorix.arqueo.modelo.ideaDeNegocio;

import cl.talvorix.arqueo.modelo.curriculum.Parametro;

import java.util.Vector;

public class IdeaDeNegocio {

    private String nombreNegocio = "";
    /**
     * These Parametro and Vector fields have no inline initializer. They are non-null only because
     * the constructor assigns them, so another constructor must do the same.
     */
    private Parametro sectorProductivo;
    private String oportunidadMercado = "";
    private String descripcionProductoServicio = "";
    private String cualidadesProductoServicio = "";
    private String debilidadesProductoServicio = "";
    private Parametro sexoPublicoObjetivo;
    private Parametro origenCliente;
    private Vector<Parametro> edadesPublicoObjetivo;
    private String implementacionNegocio = "";
    /**
     * Each element is an ApoyoExterno. This class does not call isLlenadaCorrectamente on the
     * elements, so entries in the list may be incomplete.
     */
    private Vector<ApoyoExterno> apoyosExternos;
    private ConociendoNegocio conociendoNegocio = new ConociendoNegocio();
    /**
     * These are int, not boolean, so a third value is possible. The constructor sets -1, which
     * stays distinct from 0 and 1 until a setter stores something else.
     */
    private int tieneApoyosExternos;
    private int tieneRecursosPropios;

    public IdeaDeNegocio() {
        apoyosExternos = new Vector<ApoyoExterno>();
        edadesPublicoObjetivo = new Vector<Parametro>();

        sectorProductivo = new Parametro();
        sexoPublicoObjetivo = new Parametro();
        origenCliente = new Parametro();

        // -1 here instead of the implicit 0 lets code tell apart a value never set from an
        // explicit 0.
        tieneApoyosExternos = -1;
        tieneRecursosPropios = -1;
    }

    public String getNombreNegocio() {
        return nombreNegocio;
    }

    public void setNombreNegocio(String nombreNegocio) {
        this.nombreNegocio = nombreNegocio;
    }

    public Parametro getSectorProductivo() {
        return sectorProductivo;
    }

    public void setSectorProductivo(Parametro sectorProductivo) {
        this.sectorProductivo = sectorProductivo;
    }

    public String getOportunidadMercado() {
        return oportunidadMercado;
    }

    public void setOportunidadMercado(String oportunidadMercado) {
        this.oportunidadMercado = oportunidadMercado;
    }

    public String getDescripcionProductoServicio() {
        return descripcionProductoServicio;
    }

    public void setDescripcionProductoServicio(String descripcionProductoServicio) {
        this.descripcionProductoServicio = descripcionProductoServicio;
    }

    public String getCualidadesProductoServicio() {
        return cualidadesProductoServicio;
    }

    public void setCualidadesProductoServicio(String cualidadesProductoServicio) {
        this.cualidadesProductoServicio = cualidadesProductoServicio;
    }

    public String getDebilidadesProductoServicio() {
        return debilidadesProductoServicio;
    }

    public void setDebilidadesProductoServicio(String debilidadesProductoServicio) {
        this.debilidadesProductoServicio = debilidadesProductoServicio;
    }

    public Parametro getSexoPublicoObjetivo() {
        return sexoPublicoObjetivo;
    }

    public void setSexoPublicoObjetivo(Parametro sexoPublicoObjetivo) {
        this.sexoPublicoObjetivo = sexoPublicoObjetivo;
    }

    public Parametro getOrigenCliente() {
        return origenCliente;
    }

    public void setOrigenCliente(Parametro origenCliente) {
        this.origenCliente = origenCliente;
    }

    public Vector<Parametro> getEdadesPublicoObjetivo() {
        return edadesPublicoObjetivo;
    }

    public void setEdadesPublicoObjetivo(Vector<Parametro> edadesPublicoObjetivo) {
        this.edadesPublicoObjetivo = edadesPublicoObjetivo;
    }

    public String getImplementacionNegocio() {
        return implementacionNegocio;
    }

    public void setImplementacionNegocio(String implementacionNegocio) {
        this.implementacionNegocio = implementacionNegocio;
    }

    /**
     * Returns the live Vector. Callers add or remove supports through it, and those changes affect
     * this object directly.
     */
    public Vector<ApoyoExterno> getApoyosExternos() {
        return apoyosExternos;
    }

    public void setApoyosExternos(Vector<ApoyoExterno> apoyosExternos) {
        this.apoyosExternos = apoyosExternos;
    }

    public ConociendoNegocio getConociendoNegocio() {
        return conociendoNegocio;
    }

    /**
     * Replaces the whole nested object by reference. The ConociendoNegocio created inline is
     * dropped, and null is accepted.
     */
    public void setConociendoNegocio(ConociendoNegocio conociendoNegocio) {
        this.conociendoNegocio = conociendoNegocio;
    }

    public int getTieneApoyosExternos() {
        return tieneApoyosExternos;
    }

    public void setTieneApoyosExternos(int tieneApoyosExternos) {
        this.tieneApoyosExternos = tieneApoyosExternos;
    }

    public int getTieneRecursosPropios() {
        return tieneRecursosPropios;
    }

    public void setTieneRecursosPropios(int tieneRecursosPropios) {
        this.tieneRecursosPropios = tieneRecursosPropios;
    }
}
