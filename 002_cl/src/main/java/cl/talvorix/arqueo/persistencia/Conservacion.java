/*
 * Maps the CONSERVACION table as an entity tied one-to-one to an EntidadArqueologica. It also
 * links to land uses, alteration types, and monument, protected-area and protection-instrument
 * categories. Plain string columns hold the decree, its type, free-text names and observations,
 * and a registration date stored as text. The two many-to-many collections are owned here and
 * stored in join tables, while EntidadArqueologica owns the one-to-one foreign key. Equality and
 * hashing depend only on the generated key, and console lines mark loading and removal.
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "CONSERVACION")
public class Conservacion implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is filled by the database identity column on insert, so it is null on new instances
     * until the insert runs.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_CONSERVACION")
    private Integer idConservacion;
    @Column(name = "DECRETO")
    private String decreto;
    /**
     * The mappedBy attribute makes this the inverse side, so the foreign key belongs to
     * EntidadArqueologica's conservacion mapping. optional=false requires a non-null partner.
     * PERSIST and MERGE cascade, so persisting or merging this entity also persists or merges the
     * linked EntidadArqueologica.
     */
    @OneToOne(optional = false, cascade={CascadeType.PERSIST, CascadeType.MERGE}, mappedBy="conservacion", targetEntity=EntidadArqueologica.class)
    private EntidadArqueologica entidadArqueologica;
    /**
     * This is the owning side. Each CONSERVACION_USOS_SUELO row pairs ID_CONSERVACION with
     * ID_USO_SUELO and is written from this collection on flush. No cascade is declared, so
     * UsoSuelo entities are not persisted along with this one.
     */
    @JoinTable(name = "CONSERVACION_USOS_SUELO", joinColumns = {
        @JoinColumn(name = "ID_CONSERVACION", referencedColumnName = "ID_CONSERVACION")}, inverseJoinColumns = {
        @JoinColumn(name = "ID_USO_SUELO", referencedColumnName = "ID_USO_SUELO")})
    @ManyToMany
    private Collection<UsoSuelo> usoSueloCollection;
    /**
     * Follows the same pattern through CONSERVACION_TIPO_ALTERACION. Under JPA defaults, both
     * many-to-many collections load lazily.
     */
    @JoinTable(name = "CONSERVACION_TIPO_ALTERACION", joinColumns = {
        @JoinColumn(name = "ID_CONSERVACION", referencedColumnName = "ID_CONSERVACION")}, inverseJoinColumns = {
        @JoinColumn(name = "ID_TIPO_ALTERACION", referencedColumnName = "ID_TIPO_ALTERACION")})
    @ManyToMany
    private Collection<TipoAlteracion> tipoAlteracionCollection;
    /**
     * This and the next two references are foreign key columns in CONSERVACION. Each is nullable
     * by default and, under JPA defaults, loaded eagerly.
     */
    @JoinColumn(name="ID_TIPO_MONUMENTO_HISTORICO", referencedColumnName="ID_TIPO_MONUMENTO_HISTORICO")
    @ManyToOne
    private TipoMonumentoHistorico tipoMonumentoHistorico;
    @JoinColumn(name="ID_TIPO_AREA_PROTEGIDA", referencedColumnName="ID_TIPO_AREA_PROTEGIDA")
    @ManyToOne
    private TipoAreaProtegida tipoAreaProtegida;
    @JoinColumn(name="ID_TIPO_INSTRUMENTO_PROTECCION", referencedColumnName="ID_TIPO_INSTRUMENTO_PROTECCION")
    @ManyToOne
    private TipoInstrumentoProteccion tipoInstrumentoProteccion;
    /**
     * length=400 only affects generated DDL, and nothing in Java limits the string.
     */
    @Column(name="NOMBRE_AREA_PROTEGIDA", length=400)
    private String nombreAreaProtegida;
    @Column(name="OTRO_INSTRUMENTO_PROTECCION")
    private String otroInstrumentoProteccion;
    @Column(name="OBSERVACIONT_TIPO_ALTERACION")
    private String observacionTipoAlteracion;
    @Column(name="TIPO_DECRETO")
    private String tipoDecreto;
    /**
     * The date is kept as a plain String column, so no date conversion or validation happens in
     * this class.
     */
    @Column(name = "FECHA_REGISTRO")
    private String fechaRegistro;
   
    /**
     * Only a no-argument constructor exists, so callers set every field through setters, including
     * the required entidadArqueologica.
     */
    public Conservacion() {
    }

    public Integer getIdConservacion() {
        return idConservacion;
    }

    public void setIdConservacion(Integer idConservacion) {
        this.idConservacion = idConservacion;
    }

    public EntidadArqueologica getEntidadArqueologica() {
        return entidadArqueologica;
    }

   /**
    * Sets only this side of the relation. Because EntidadArqueologica maps it, that entity's
    * conservacion field must also point here for the link to be stored.
    */
   public void setEntidadArqueologica(EntidadArqueologica entidadArqueologica) {
        this.entidadArqueologica = entidadArqueologica;
    }
    public Collection<UsoSuelo> getUsoSueloCollection() {
        return usoSueloCollection;
    }

    public void setUsoSueloCollection(Collection<UsoSuelo> usoSueloCollection) {
        this.usoSueloCollection = usoSueloCollection;
    }

    public Collection<TipoAlteracion> getTipoAlteracionCollection() {
        return tipoAlteracionCollection;
    }

    public void setTipoAlteracionCollection(Collection<TipoAlteracion> tipoAlteracionCollection) {
        this.tipoAlteracionCollection = tipoAlteracionCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash depends only on the key. Before the insert assigns the id, every instance
        // hashes to 0, and the hash changes after the id is assigned.
        hash += (idConservacion != null ? idConservacion.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Conservacion)) {
            return false;
        }
        Conservacion other = (Conservacion) object;
        // Compares keys only. It returns true when both ids are null, and false when exactly one
        // is null or the values differ.
        if ((this.idConservacion == null && other.idConservacion != null) || (this.idConservacion != null && !this.idConservacion.equals(other.idConservacion))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.Conservacion[idConservacion=" + idConservacion + "]";
    }

    public TipoMonumentoHistorico getTipoMonumentoHistorico() {
        return tipoMonumentoHistorico;
    }

    public void setTipoMonumentoHistorico(TipoMonumentoHistorico tipoMonumentoHistorico) {
        this.tipoMonumentoHistorico = tipoMonumentoHistorico;
    }
    
    public String getDecreto() {
        return decreto;
    }

    public void setDecreto(String decreto) {
        this.decreto = decreto;
    }

    public TipoAreaProtegida getTipoAreaProtegida() {
        return tipoAreaProtegida;
    }

    public void setTipoAreaProtegida(TipoAreaProtegida tipoAreaProtegida) {
        this.tipoAreaProtegida = tipoAreaProtegida;
    }

    public TipoInstrumentoProteccion getTipoInstrumentoProteccion() {
        return tipoInstrumentoProteccion;
    }

    public void setTipoInstrumentoProteccion(TipoInstrumentoProteccion tipoInstrumentoProteccion) {
        this.tipoInstrumentoProteccion = tipoInstrumentoProteccion;
    }

    public String getNombreAreaProtegida() {
        return nombreAreaProtegida;
    }

    public void setNombreAreaProtegida(String nombreAreaProtegida) {
        this.nombreAreaProtegida = nombreAreaProtegida;
    }

    public String getOtroInstrumentoProteccion() {
        return otroInstrumentoProteccion;
    }

    public void setOtroInstrumentoProteccion(String otroInstrumentoProteccion) {
        this.otroInstrumentoProteccion = otroInstrumentoProteccion;
    }
    
    @PreRemove
    public void antesRemover(){
        // Prints the shared Arqueo.cuentaDelete counter before incrementing it. The same counter
        // is advanced by every entity here with this hook, so the numbers run across entity types.
        // For example, 2 prints "2preremove de class ..." and leaves 3.
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
    }

    public String getObservacionTipoAlteracion() {
        return observacionTipoAlteracion;
    }

    public void setObservacionTipoAlteracion(String observacionTipoAlteracion) {
        this.observacionTipoAlteracion = observacionTipoAlteracion;
    }

    @PostLoad
    public void postLoad(){
        // Runs after the provider loads or refreshes the entity.
        System.out.println(getClass() +" cargado!");
    }

    public String getTipoDecreto() {
        return tipoDecreto;
    }

    public void setTipoDecreto(String tipoDecreto) {
        this.tipoDecreto = tipoDecreto;
    }

    public String getFechaRegistro() {
        return fechaRegistro;
    }

    public void setFechaRegistro(String fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }
    
}
