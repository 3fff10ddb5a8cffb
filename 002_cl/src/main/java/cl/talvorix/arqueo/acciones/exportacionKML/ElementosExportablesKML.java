/*
 * Carries one archaeological entity from ExportarKML's classification step to the KML builders in
 * ExportarGeometriaYMetadatos: its coordinate list, display name, attribute map, entity id and
 * polygon flag. It has plain getters and setters with no checks, so each field stays null (or
 * false) until the classifier sets it.
 */
package cl.talvorix.arqueo.acciones.exportacionKML;

import cl.talvorix.arqueo.persistencia.Coordenadas;

import java.util.HashMap;
import java.util.List;

public class ElementosExportablesKML {

    private List<Coordenadas> coordenadas;
    private String tipoEstado;
    private String nombre;
    /**
     * Keys are export header keys. Special keys are expanded into many KML fields instead of being
     * copied, and every other key becomes one field holding the mapped value.
     */
    private HashMap<String, String> mapAtributos;
    private Integer idEntidadArqueologica;
    /**
     * True only when the entity's geometry value is exactly "Poligono". A single coordinate still
     * exports as a point even when this is true.
     */
    private boolean poligonoCerrado;

    public List<Coordenadas> getCoordenadas() {
        return coordenadas;
    }

    public void setCoordenadas(List<Coordenadas> coordenadas) {
        this.coordenadas = coordenadas;
    }

    public String getTipoEstado() {
        return tipoEstado;
    }

    public void setTipoEstado(String tipoEstado) {
        this.tipoEstado = tipoEstado;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }

    public HashMap<String, String> getMapAtributos() {
        return mapAtributos;
    }

    public void setMapAtributos(HashMap<String, String> mapAtributos) {
        this.mapAtributos = mapAtributos;
    }

    public Integer getIdEntidadArqueologica() {
        return idEntidadArqueologica;
    }

    public void setIdEntidadArqueologica(Integer idEntidadArqueologica) {
        this.idEntidadArqueologica = idEntidadArqueologica;
    }

    public void setPoligonoCerrado(boolean esPoligono) {
        poligonoCerrado = esPoligono;
    }

    public boolean getPoligonoCerrado() {
        return poligonoCerrado;
    }
}
