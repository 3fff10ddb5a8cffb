/*
 * Maps the REPRESENTACION table to a JPA entity describing how an archaeological entity is placed
 * in space. It holds a geometry selection criterion, a centroid as X and Y doubles, a buffer
 * radius and criterion, and links to the geometry type, UTM zone and coordinate-recording
 * condition catalogues. It owns those three many-to-one foreign keys, while its Coordenadas rows
 * and its EntidadArqueologica hold keys pointing back to it. Removing it deletes its Coordenadas
 * but not the EntidadArqueologica, whose one-to-one cascades only persist and merge. Equality uses
 * only the generated key, and lifecycle callbacks print to standard output.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

/**
 * Centroid lookups compare Double values with =, so only a stored value identical to the parameter
 * matches. Radius lookups compare the Integer exactly.
 */
@Entity
@Table(name = "REPRESENTACION")
@NamedQueries(value = {
        @NamedQuery(name = "Representacion.findAll", query = "SELECT r FROM Representacion r")
        , @NamedQuery(name = "Representacion.findByIdRepresentacion", query = "SELECT r FROM Representacion r WHERE r.idRepresentacion = :idRepresentacion")
        , @NamedQuery(name = "Representacion.findByCriterioSeleccionGeometrica", query = "SELECT r FROM Representacion r WHERE r.criterioSeleccionGeometrica = :criterioSeleccionGeometrica")
        , @NamedQuery(name = "Representacion.findByCentroideEjeX", query = "SELECT r FROM Representacion r WHERE r.centroideEjeX = :centroideEjeX")
        , @NamedQuery(name = "Representacion.findByCentroideEjeY", query = "SELECT r FROM Representacion r WHERE r.centroideEjeY = :centroideEjeY")
        , @NamedQuery(name = "Representacion.findByRadioAmortiguacion", query = "SELECT r FROM Representacion r WHERE r.radioAmortiguacion = :radioAmortiguacion")})
public class Representacion implements Serializable {

    private static final long serialVersionUID = 1L;
    // The key is generated by the database on insert, so it is null on a new instance until the
    // flush.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_REPRESENTACION")
    private Integer idRepresentacion;
    @Column(name = "CRITERIO_SELECCION_GEOMETRICA")
    private String criterioSeleccionGeometrica;
    @Column(name = "CENTROIDE_EJE_X")
    private Double centroideEjeX;
    @Column(name = "CENTROIDE_EJE_Y")
    private Double centroideEjeY;
    // Held as an Integer, so only whole-number radii can be stored.
    @Column(name = "RADIO_AMORTIGUACION")
    private Integer radioAmortiguacion;
    // The length of 400 declares the column width. It is the only column in this entity with an
    // explicit length.
    @Column(name = "CRITERIO_BUFFER", length = 400)
    private String criterioBuffer;
    // Cascade REMOVE deletes the Coordenadas rows together with this entity. The foreign key sits
    // on Coordenadas.representacionId, so changing this collection alone writes nothing.
    @OneToMany(cascade = CascadeType.REMOVE, mappedBy = "representacionId")
    private Collection<Coordenadas> coordenadasCollection;
    // No cascade is declared, so saving or removing a Representacion never persists or deletes the
    // referenced CondicionRegistroCoordenadas. The same holds for the geometry and UTM zone links
    // below.
    @JoinColumn(name = "CONDICION_REGISTRO_COORDENADAS_ID", referencedColumnName = "ID_CONDICION_REGISTRO_COORDENADAS")
    @ManyToOne
    private CondicionRegistroCoordenadas condicionRegistroCoordenadasId;
    // Cascades persist and merge only. The join column is on EntidadArqueologica.representacion,
    // so this side writes nothing, and removing this entity leaves the EntidadArqueologica in
    // place.
    @OneToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE}, mappedBy = "representacion", targetEntity = EntidadArqueologica.class, optional = false)
    private EntidadArqueologica entidadArqueologica;
    @JoinColumn(name = "GEOMETRIA_REPRESENTACION_ID", referencedColumnName = "ID_GEOMETRIA_REPRESENTACION")
    @ManyToOne
    private GeometriaRepresentacion geometriaRepresentacionId;
    @JoinColumn(name = "HUSO_UTM_ID", referencedColumnName = "ID_HUSO_UTM")
    @ManyToOne
    private HusoUtm husoUtmId;

    public Representacion() {
    }

    // Sets only the key; every column and association stays null.
    public Representacion(Integer idRepresentacion) {
        this.idRepresentacion = idRepresentacion;
    }

    public Integer getIdRepresentacion() {
        return idRepresentacion;
    }

    public void setIdRepresentacion(Integer idRepresentacion) {
        this.idRepresentacion = idRepresentacion;
    }

    public String getCriterioSeleccionGeometrica() {
        return criterioSeleccionGeometrica;
    }

    public void setCriterioSeleccionGeometrica(String criterioSeleccionGeometrica) {
        this.criterioSeleccionGeometrica = criterioSeleccionGeometrica;
    }

    public Double getCentroideEjeX() {
        return centroideEjeX;
    }

    public void setCentroideEjeX(Double centroideEjeX) {
        this.centroideEjeX = centroideEjeX;
    }

    public Double getCentroideEjeY() {
        return centroideEjeY;
    }

    public void setCentroideEjeY(Double centroideEjeY) {
        this.centroideEjeY = centroideEjeY;
    }

    public Integer getRadioAmortiguacion() {
        return radioAmortiguacion;
    }

    public void setRadioAmortiguacion(Integer radioAmortiguacion) {
        this.radioAmortiguacion = radioAmortiguacion;
    }

    public String getCriterioBuffer() {
        return criterioBuffer;
    }

    public void setCriterioBuffer(String criterio) {
        this.criterioBuffer = criterio;
    }

    public Collection<Coordenadas> getCoordenadasCollection() {
        return coordenadasCollection;
    }

    public void setCoordenadasCollection(Collection<Coordenadas> coordenadasCollection) {
        this.coordenadasCollection = coordenadasCollection;
    }

    public CondicionRegistroCoordenadas getCondicionRegistroCoordenadasId() {
        return condicionRegistroCoordenadasId;
    }

    public void setCondicionRegistroCoordenadasId(CondicionRegistroCoordenadas condicionRegistroCoordenadasId) {
        this.condicionRegistroCoordenadasId = condicionRegistroCoordenadasId;
    }

    public GeometriaRepresentacion getGeometriaRepresentacionId() {
        return geometriaRepresentacionId;
    }

    public void setGeometriaRepresentacionId(GeometriaRepresentacion geometriaRepresentacionId) {
        this.geometriaRepresentacionId = geometriaRepresentacionId;
    }

    public HusoUtm getHusoUtmId() {
        return husoUtmId;
    }

    public void setHusoUtmId(HusoUtm husoUtmId) {
        this.husoUtmId = husoUtmId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash equals the id's int value, for example 12 for id 12, and 0 while the id is
        // null.
        hash += (idRepresentacion != null ? idRepresentacion.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Representacion)) {
            return false;
        }
        Representacion other = (Representacion) object;
        // Ids are compared with Integer.equals. Two instances whose ids are both null reach the
        // final return and compare equal.
        if ((this.idRepresentacion == null && other.idRepresentacion != null) || (this.idRepresentacion != null && !this.idRepresentacion.equals(other.idRepresentacion))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.Representacion[idRepresentacion=" + idRepresentacion + "]";
    }

    public EntidadArqueologica getEntidadArqueologica() {
        return entidadArqueologica;
    }

    // Sets only this inverse side. The link is stored through EntidadArqueologica's representacion
    // field, so that side must also be set for the relationship to be written.
    public void setEntidadArqueologica(EntidadArqueologica entidadArqueologica) {
        this.entidadArqueologica = entidadArqueologica;
    }

    @PreRemove
    public void antesRemover() {
        // Prints the shared counter's value before incrementing it, directly followed by
        // "preremove de" and the class.
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
    }

    @PostLoad
    public void postLoad() {
        // Runs after the row's state has been loaded or refreshed from the database.
        System.out.println(this.getClass() + " cargado!");
    }

}
