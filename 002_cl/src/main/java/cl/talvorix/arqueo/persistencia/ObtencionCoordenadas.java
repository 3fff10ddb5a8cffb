/*
 * Maps the OBTENCION_COORDENADAS table as a JPA entity describing how a set of coordinates was
 * obtained: free-text and integer fields plus references to four lookup entities,
 * EscalaCartografica, MedioObtencion, ModalidadPrecision and TipoTransformacionDatum. This side
 * owns those four links through foreign-key columns, while the one-to-one with EntidadArqueologica
 * is owned by that entity's obtencionCoordenadas field. Persist and merge cascade across that
 * one-to-one; removal does not. As in the other entities, equality uses only the generated key,
 * and callbacks log loading and removal.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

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
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "OBTENCION_COORDENADAS")
@NamedQueries({
    // There is one equality query for each scalar column except FUENTE_Y_CARACTERISTICAS; each
    // takes a parameter named like its field.
    @NamedQuery(name = "ObtencionCoordenadas.findAll", query = "SELECT o FROM ObtencionCoordenadas o"),
    @NamedQuery(name = "ObtencionCoordenadas.findByIdObtencionCoordenadas", query = "SELECT o FROM ObtencionCoordenadas o WHERE o.idObtencionCoordenadas = :idObtencionCoordenadas"),
    @NamedQuery(name = "ObtencionCoordenadas.findByEspecificarMedioObtencion", query = "SELECT o FROM ObtencionCoordenadas o WHERE o.especificarMedioObtencion = :especificarMedioObtencion"),
    @NamedQuery(name = "ObtencionCoordenadas.findByMetros", query = "SELECT o FROM ObtencionCoordenadas o WHERE o.metros = :metros"),
    @NamedQuery(name = "ObtencionCoordenadas.findByTamanoPixel", query = "SELECT o FROM ObtencionCoordenadas o WHERE o.tamanoPixel = :tamanoPixel"),
    @NamedQuery(name = "ObtencionCoordenadas.findByTransformacionDatum", query = "SELECT o FROM ObtencionCoordenadas o WHERE o.transformacionDatum = :transformacionDatum"),
    @NamedQuery(name = "ObtencionCoordenadas.findByMedioTransformacion", query = "SELECT o FROM ObtencionCoordenadas o WHERE o.medioTransformacion = :medioTransformacion")})
public class ObtencionCoordenadas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_OBTENCION_COORDENADAS")
    private Integer idObtencionCoordenadas;
    @Column(name = "ESPECIFICAR_MEDIO_OBTENCION")
    private String especificarMedioObtencion;
    // The length of 400 applies to generated schema; the other string columns are left at the
    // provider's default length.
    @Column(name = "FUENTE_Y_CARACTERISTICAS", length = 400)
    private String fuenteYCaracteristicas;
    @Column(name = "METROS")
    private Integer metros;
    @Column(name = "TAMANO_PIXEL")
    private Integer tamanoPixel;
    // Stored as a plain integer, separate from the tipoTransformacionDatum reference declared
    // below, which maps to its own foreign-key column.
    @Column(name = "TRANSFORMACION_DATUM")
    private Integer transformacionDatum;
    @Column(name = "MEDIO_TRANSFORMACION")
    private String medioTransformacion;
    // Each of these many-to-one fields owns its link, writing the referenced row's key into the
    // named foreign-key column; a null reference leaves that column empty.
    @JoinColumn(name = "ESCALA_CARTOGRAFICA_ID", referencedColumnName = "ID_ESCALA_CARTOGRAFICA")
    @ManyToOne
    private EscalaCartografica escalaCartograficaId;
    @JoinColumn(name = "MEDIO_OBTENCION_ID", referencedColumnName = "ID_MEDIO_OBTENCION")
    @ManyToOne
    private MedioObtencion medioObtencionId;
    @JoinColumn(name = "MODALIDAD_PRECISION_ID", referencedColumnName = "ID_MODALIDAD_PRECISION")
    @ManyToOne
    private ModalidadPrecision modalidadPrecisionId;
    // optional=false tells the provider that an associated EntidadArqueologica must exist. With
    // mappedBy, the foreign key sits in the EntidadArqueologica table. Persisting or merging this
    // instance also persists or merges the linked entity, while removing it leaves the linked
    // entity in place.
    @OneToOne(optional=false,cascade = {CascadeType.PERSIST,CascadeType.MERGE},mappedBy="obtencionCoordenadas",targetEntity=EntidadArqueologica.class)
    private EntidadArqueologica entidadArqueologica;
    // The join column has the same name as the referenced key column, so
    // ID_TIPO_TRANSFORMACION_DATUM appears in both tables.
    @JoinColumn(name = "ID_TIPO_TRANSFORMACION_DATUM", referencedColumnName = "ID_TIPO_TRANSFORMACION_DATUM")
    @ManyToOne
    private TipoTransformacionDatum tipoTransformacionDatum;

    public ObtencionCoordenadas() {
    }

    // Sets only the key; all references stay null until set.
    public ObtencionCoordenadas(Integer idObtencionCoordenadas) {
        this.idObtencionCoordenadas = idObtencionCoordenadas;
    }

    public Integer getIdObtencionCoordenadas() {
        return idObtencionCoordenadas;
    }

    public void setIdObtencionCoordenadas(Integer idObtencionCoordenadas) {
        this.idObtencionCoordenadas = idObtencionCoordenadas;
    }

    public String getEspecificarMedioObtencion() {
        return especificarMedioObtencion;
    }

    public void setEspecificarMedioObtencion(String especificarMedioObtencion) {
        this.especificarMedioObtencion = especificarMedioObtencion;
    }

    public Integer getMetros() {
        return metros;
    }

    public void setMetros(Integer metros) {
        this.metros = metros;
    }

    public Integer getTamanoPixel() {
        return tamanoPixel;
    }

    public void setTamanoPixel(Integer tamanoPixel) {
        this.tamanoPixel = tamanoPixel;
    }

    public Integer getTransformacionDatum() {
        return transformacionDatum;
    }

    public void setTransformacionDatum(Integer transformacionDatum) {
        this.transformacionDatum = transformacionDatum;
    }

    public String getMedioTransformacion() {
        return medioTransformacion;
    }

    public void setMedioTransformacion(String medioTransformacion) {
        this.medioTransformacion = medioTransformacion;
    }

    public EscalaCartografica getEscalaCartograficaId() {
        return escalaCartograficaId;
    }

    public void setEscalaCartograficaId(EscalaCartografica escalaCartograficaId) {
        this.escalaCartograficaId = escalaCartograficaId;
    }

    public MedioObtencion getMedioObtencionId() {
        return medioObtencionId;
    }

    public void setMedioObtencionId(MedioObtencion medioObtencionId) {
        this.medioObtencionId = medioObtencionId;
    }

    public ModalidadPrecision getModalidadPrecisionId() {
        return modalidadPrecisionId;
    }

    public void setModalidadPrecisionId(ModalidadPrecision modalidadPrecisionId) {
        this.modalidadPrecisionId = modalidadPrecisionId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer's hash equals its value, so key 40 hashes to 40, and an unsaved instance hashes
        // to 0.
        hash += (idObtencionCoordenadas != null ? idObtencionCoordenadas.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof ObtencionCoordenadas)) {
            return false;
        }
        ObtencionCoordenadas other = (ObtencionCoordenadas) object;
        // Two instances are equal when their keys match; the scalar fields and all five references
        // are ignored.
        if ((this.idObtencionCoordenadas == null && other.idObtencionCoordenadas != null) || (this.idObtencionCoordenadas != null && !this.idObtencionCoordenadas.equals(other.idObtencionCoordenadas))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.ObtencionCoordenadas[idObtencionCoordenadas=" + idObtencionCoordenadas + "]";
    }

    public EntidadArqueologica getEntidadArqueologica() {
        return entidadArqueologica;
    }

    // Sets only this side of the one-to-one. The column that stores the link is written from
    // EntidadArqueologica.obtencionCoordenadas, so that field must also be set for the link to be
    // saved.
    public void setEntidadArqueologica(EntidadArqueologica entidadArqueologica) {
        this.entidadArqueologica=entidadArqueologica;
    }

    public String getFuenteYCaracteristicas() {
        return fuenteYCaracteristicas;
    }

    // A value longer than the 400-character column defined by generated schema will be rejected or
    // truncated by the database, depending on its settings.
    public void setFuenteYCaracteristicas(String fuenteYCaracteristicas) {
        this.fuenteYCaracteristicas = fuenteYCaracteristicas;
    }

    public TipoTransformacionDatum getTipoTransformacionDatum() {
        return tipoTransformacionDatum;
    }

    public void setTipoTransformacionDatum(TipoTransformacionDatum tipoTransformacionDatum) {
        this.tipoTransformacionDatum = tipoTransformacionDatum;
    }
    @PreRemove
    public void antesRemover() {
        // Increments the same static counter as the other entities, so the printed number shows
        // the overall order of removals within a run.
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        // getClass() can print a provider proxy subclass instead of ObtencionCoordenadas when the
        // instance is loaded lazily through a reference.
        System.out.println(getClass() + " cargado!");
    }
}
