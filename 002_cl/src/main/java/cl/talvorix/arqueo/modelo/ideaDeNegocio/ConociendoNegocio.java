/*
 * Mutable holder for answers about an existing business: time dedicated, place, sales channels,
 * products, monthly sales, needs, training areas and available resources. Every field starts
 * non-null: empty Strings, new Parametro and MontoMensual objects, empty Vectors, and false flags.
 * Getters return the stored objects themselves, and setters keep the reference they are given. As
 * a result, changes made through a returned Vector or Parametro show up in this object, and a
 * setter given null leaves the matching getter returning null.
 */
package cl.talvorix.arqueo.modelo.ideaDeNegocio;

import cl.talvorix.arqueo.modelo.MontoMensual;
import cl.talvorix.arqueo.modelo.curriculum.Parametro;

import java.util.Vector;

public class ConociendoNegocio {
    private Parametro dedicacionHorasNegocio = new Parametro();
    private Parametro dedicacionMesesNegocio = new Parametro();
    private String otrasActividadesLaborales = "";
    private Parametro lugarActividad = new Parametro();
    /**
     * Multi-choice answers are kept as Vectors of Parametro. Vector synchronizes each single
     * method call, but not a sequence of calls such as check-then-add.
     */
    private Vector<Parametro> canalesVenta = new Vector<Parametro>();
    private String otrosProductosServicios = "";
    private String productosServiciosMasVendidos = "";
    /**
     * Starts as a fresh MontoMensual rather than null, so callers can read it before any sales
     * figure is set.
     */
    private MontoMensual ventaMensual = new MontoMensual();
    private Vector<Parametro> necesidadPrincipalPotenciarNegocio = new Vector<Parametro>();
    private Vector<Parametro> ambitosCapacitacion = new Vector<Parametro>();

    public Parametro getDedicacionHorasNegocio() {
        return dedicacionHorasNegocio;
    }

    public void setDedicacionHorasNegocio(Parametro dedicacionHorasNegocio) {
        this.dedicacionHorasNegocio = dedicacionHorasNegocio;
    }

    public Parametro getDedicacionMesesNegocio() {
        return dedicacionMesesNegocio;
    }

    public void setDedicacionMesesNegocio(Parametro dedicacionMesesNegocio) {
        this.dedicacionMesesNegocio = dedicacionMesesNegocio;
    }

    public String getOtrasActividadesLaborales() {
        return otrasActividadesLaborales;
    }

    public void setOtrasActividadesLaborales(String otrasActividadesLaborales) {
        this.otrasActividadesLaborales = otrasActividadesLaborales;
    }

    public Parametro getLugarActividad() {
        return lugarActividad;
    }

    public void setLugarActividad(Parametro lugarActividad) {
        this.lugarActividad = lugarActividad;
    }

    /**
     * Returns the live list, not a copy. Adding or removing through the result changes this
     * object's channels directly.
     */
    public Vector<Parametro> getCanalesVenta() {
        return canalesVenta;
    }

    /**
     * Stores the caller's Vector by reference, so this object and the caller share the same list
     * afterwards.
     */
    public void setCanalesVenta(Vector<Parametro> canalesVenta) {
        this.canalesVenta = canalesVenta;
    }

    public String getOtrosProductosServicios() {
        return otrosProductosServicios;
    }

    public void setOtrosProductosServicios(String otrosProductosServicios) {
        this.otrosProductosServicios = otrosProductosServicios;
    }

    public String getProductosServiciosMasVendidos() {
        return productosServiciosMasVendidos;
    }

    public void setProductosServiciosMasVendidos(String productosServiciosMasVendidos) {
        this.productosServiciosMasVendidos = productosServiciosMasVendidos;
    }

    public Vector<Parametro> getNecesidadPrincipalPotenciarNegocio() {
        return necesidadPrincipalPotenciarNegocio;
    }

    public void setNecesidadPrincipalPotenciarNegocio(Vector<Parametro> necesidadPrincipalPotenciarNegocio) {
        this.necesidadPrincipalPotenciarNegocio = necesidadPrincipalPotenciarNegocio;
    }

    public Vector<Parametro> getAmbitosCapacitacion() {
        return ambitosCapacitacion;
    }

    public void setAmbitosCapacitacion(Vector<Parametro> ambitosCapacitacion) {
        this.ambitosCapacitacion = ambitosCapacitacion;
    }

    /**
     * Returns the stored MontoMensual itself, so edits made on it are seen by anyone else holding
     * this object.
     */
    public MontoMensual getVentaMensual() {
        return ventaMensual;
    }

    public void setVentaMensual(MontoMensual ventaMensual) {
        this.ventaMensual = ventaMensual;
    }
    /**
     * Resource answers, including the worker count, are plain Strings starting empty. No number
     * parsing or validation happens in this class.
     */
    private String recursoMateriaPrimas = "";
    private String recursoTaller = "";
    private String recursoSitioWeb = "";
    private String recursoMaquinasEquiposHerramientas = "";
    private String recursoSalaDeVentas = "";
    private String recursoNumeroTrabajadores = "";
    
    /**
     * Both flags default to false and are independent of the matching recurso Strings; setting one
     * does not touch the other.
     */
    private boolean tieneMaterias = false;
    private boolean tieneSitioWeb = false;

    public String getRecursoMateriaPrimas() {
        return recursoMateriaPrimas;
    }

    public void setRecursoMateriaPrimas(String recursoMateriaPrimas) {
        this.recursoMateriaPrimas = recursoMateriaPrimas;
    }

    public String getRecursoTaller() {
        return recursoTaller;
    }

    public void setRecursoTaller(String recursoTaller) {
        this.recursoTaller = recursoTaller;
    }

    public String getRecursoSitioWeb() {
        return recursoSitioWeb;
    }

    public void setRecursoSitioWeb(String recursoSitioWeb) {
        this.recursoSitioWeb = recursoSitioWeb;
    }

    public String getRecursoMaquinasEquiposHerramientas() {
        return recursoMaquinasEquiposHerramientas;
    }

    public void setRecursoMaquinasEquiposHerramientas(String recursoMaquinasEquiposHerramientas) {
        this.recursoMaquinasEquiposHerramientas = recursoMaquinasEquiposHerramientas;
    }

    public String getRecursoSalaDeVentas() {
        return recursoSalaDeVentas;
    }

    public void setRecursoSalaDeVentas(String recursoSalaDeVentas) {
        this.recursoSalaDeVentas = recursoSalaDeVentas;
    }

    public String getRecursoNumeroTrabajadores() {
        return recursoNumeroTrabajadores;
    }

    public void setRecursoNumeroTrabajadores(String recursoNumeroTrabajadores) {
        this.recursoNumeroTrabajadores = recursoNumeroTrabajadores;
    }

    public boolean isTieneMaterias() {
        return tieneMaterias;
    }

    public void setTieneMaterias(boolean tieneMaterias) {
        this.tieneMaterias = tieneMaterias;
    }

    public boolean isTieneSitioWeb() {
        return tieneSitioWeb;
    }

    public void setTieneSitioWeb(boolean tieneSitioWeb) {
        this.tieneSitioWeb = tieneSitioWeb;
    }
}
