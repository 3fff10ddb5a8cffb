/*
 * Maps each row of OTRAS_INTERVENCIONES to a JPA entity that holds details of a source (name,
 * responsible party, publication or delivery medium, year, commissioning body). It also holds
 * many-to-one links to RegistroFuentes, TipoOtraIntervencion and TipoOtroProyectoFinanciamiento.
 * The persistence provider fills the fields through the mapping annotations, and each named query
 * other than findAll filters on a single column. hashCode and equals look only at the
 * database-generated id, which is null until the row is inserted. Two lifecycle callbacks print to
 * standard output after a load and before a removal, and the removal callback also advances a
 * static counter on Arqueo.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "OTRAS_INTERVENCIONES")
@NamedQueries({
    // Each query binds one named parameter, and that name must match the string given to
    // setParameter. Because the filter uses '=', a null argument matches no rows, as in SQL.
    @NamedQuery(name = "OtrasIntervenciones.findAll", query = "SELECT o FROM OtrasIntervenciones o")
    , @NamedQuery(name = "OtrasIntervenciones.findByIdOtrasIntervenciones", query = "SELECT o FROM OtrasIntervenciones o WHERE o.idOtrasIntervenciones= :idOtrasIntervenciones")
    , @NamedQuery(name = "OtrasIntervenciones.findByResponsable", query = "SELECT o FROM OtrasIntervenciones o WHERE o.responsable = :responsable")
    , @NamedQuery(name = "OtrasIntervenciones.findByMedioPublicacionEntrega", query = "SELECT o FROM OtrasIntervenciones o WHERE o.medioPublicacionEntrega = :medioPublicacionEntrega")
    , @NamedQuery(name = "OtrasIntervenciones.findByAnnoFuente", query = "SELECT o FROM OtrasIntervenciones o WHERE o.annoFuente = :annoFuente")
    , @NamedQuery(name = "OtrasIntervenciones.findByNombreOrganismoMandante", query = "SELECT o FROM OtrasIntervenciones o WHERE o.nombreOrganismoMandante = :nombreOrganismoMandante")})
public class OtrasIntervenciones implements Serializable {
    private static final long serialVersionUID = 1L;
    // IDENTITY lets the database assign the key during the insert, so a new instance keeps a null
    // id until the persist is flushed.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_OTRAS_INTERVENCIONES")
    private Integer idOtrasIntervenciones;
    @Column(name = "NOMBRE_FUENTE")
    private String nombreDeLaFuente;
    @Column(name = "RESPONSABLE")
    private String responsable;
    @Column(name = "MEDIO_PUBLICACION_ENTREGA")
    private String medioPublicacionEntrega;
    // The year is a nullable Integer rather than an int, so a row with no year reads back as null
    // instead of 0.
    @Column(name = "ANNO_FUENTE")
    private Integer annoFuente;
    @Column(name = "NOMBRE_ORGANISMO_MANDANTE")
    private String nombreOrganismoMandante;
    // Holds the referenced RegistroFuentes object rather than its key. JPA writes that object's
    // ID_REGISTRO_FUENTES into REGISTRO_FUENTES_ID, or NULL when the field is null. ManyToOne is
    // eager by default, so loading this row also loads the linked one.
    @JoinColumn(name = "REGISTRO_FUENTES_ID", referencedColumnName = "ID_REGISTRO_FUENTES")
    @ManyToOne
    private RegistroFuentes registroFuentesId;
    // Same pattern as the link above: the TipoOtraIntervencion object is stored through its
    // ID_TIPO_OTRA_INTERVENCION key and is loaded eagerly by default.
    @JoinColumn(name = "TIPO_OTRA_INTERVENCION_ID", referencedColumnName = "ID_TIPO_OTRA_INTERVENCION")
    @ManyToOne
    private TipoOtraIntervencion tipoOtraIntervencionId;
    @JoinColumn(name = "TIPO_OTRO_PROYECTO_FINANCIAMIENTO_ID", referencedColumnName = "ID_TIPO_OTRO_PROYECTO_FINANCIAMIENTO")
    @ManyToOne
    private TipoOtroProyectoFinanciamiento tipoOtroProyectoFinanciamientoId;

    // JPA creates instances through this no-argument constructor before it fills the fields.
    public OtrasIntervenciones() {
    }

    // Leaves every field except the id null. Since equals and hashCode compare ids alone, such an
    // instance matches a loaded row with the same id.
    public OtrasIntervenciones(Integer idOtrasIntervenciones) {
        this.idOtrasIntervenciones = idOtrasIntervenciones;
    }

    public Integer getIdOtrasIntervenciones() {
        return idOtrasIntervenciones;
    }

    public void setIdOtrasIntervenciones(Integer idOtrasIntervenciones) {
        this.idOtrasIntervenciones = idOtrasIntervenciones;
    }

    public String getResponsable() {
        return responsable;
    }

    public void setResponsable(String responsable) {
        this.responsable = responsable;
    }

    public String getMedioPublicacionEntrega() {
        return medioPublicacionEntrega;
    }

    public void setMedioPublicacionEntrega(String medioPublicacionEntrega) {
        this.medioPublicacionEntrega = medioPublicacionEntrega;
    }

    public Integer getAnnoFuente() {
        return annoFuente;
    }

    public void setAnnoFuente(Integer annoFuente) {
        this.annoFuente = annoFuente;
    }

    public String getNombreOrganismoMandante() {
        return nombreOrganismoMandante;
    }

    public void setNombreOrganismoMandante(String nombreOrganismoMandante) {
        this.nombreOrganismoMandante = nombreOrganismoMandante;
    }

    public RegistroFuentes getRegistroFuentesId() {
        return registroFuentesId;
    }

    public void setRegistroFuentesId(RegistroFuentes registroFuentesId) {
        this.registroFuentesId = registroFuentesId;
    }

    // Uses the id's hash, or 0 when the id is null. For example, id 7 gives 7, because
    // Integer.hashCode returns the value itself.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idOtrasIntervenciones != null ? idOtrasIntervenciones.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof OtrasIntervenciones)) {
            return false;
        }
        OtrasIntervenciones other = (OtrasIntervenciones) object;
        // Trace of the cases: ids 5 and 5 pass; 5 against null trips the second clause; null
        // against 5 trips the first. Null against null trips neither, so two id-less instances
        // count as equal. The instanceof check rejects null and accepts subclasses.
        if ((this.idOtrasIntervenciones == null && other.idOtrasIntervenciones != null) || (this.idOtrasIntervenciones != null && !this.idOtrasIntervenciones.equals(other.idOtrasIntervenciones))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.OtrasActividades[idOtrasActividades=" + idOtrasIntervenciones + "]";
    }

    public TipoOtraIntervencion getTipoOtraIntervencionId() {
        return tipoOtraIntervencionId;
    }

    public void setTipoOtraIntervencionId(TipoOtraIntervencion tipoOtraIntervencionId) {
        this.tipoOtraIntervencionId = tipoOtraIntervencionId;
    }

    public TipoOtroProyectoFinanciamiento getTipoOtroProyectoFinanciamientoId() {
        return tipoOtroProyectoFinanciamientoId;
    }

    public void setTipoOtroProyectoFinanciamientoId(TipoOtroProyectoFinanciamiento tipoOtroProyectoFinanciamientoId) {
        this.tipoOtroProyectoFinanciamientoId = tipoOtroProyectoFinanciamientoId;
    }

    public String getNombreDeLaFuente() {
        return nombreDeLaFuente;
    }

    public void setNombreDeLaFuente(String nombreDeLaFuente) {
        this.nombreDeLaFuente = nombreDeLaFuente;
    }

    // Runs before the provider removes this entity. The post-increment prints the counter's
    // current value and then bumps it, and the other entities here do the same.
    @PreRemove
    public void antesRemover() {
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
    }
    
    // Runs after the provider has filled this instance from the database and only writes a log
    // line.
    @PostLoad
    public void postLoad() {
        System.out.println(this.getClass() + " cargado!");
    }

    
}
