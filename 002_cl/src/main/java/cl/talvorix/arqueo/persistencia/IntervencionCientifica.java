/*
 * Maps rows of INTERVENCION_CIENTIFICA, each holding nombreDeLaFuente, responsable,
 * medioPublicacionEntrega, annoFuente and nombreOrganismoMandante, plus many-to-one links to
 * RegistroFuentes, TipoIntervencion and TipoProyectoFinanciamiento rows. This class owns those
 * three foreign keys, so setting the referenced objects is what writes the key columns on insert
 * or update. Named JPQL queries filter by id and by four of the plain columns, matching on field
 * names rather than column names. Identity rests on the generated id. Load and pre-removal
 * callbacks print diagnostics, and the pre-removal one bumps the counter on Arqueo shared by these
 * entities.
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
@Table(name = "INTERVENCION_CIENTIFICA")
@NamedQueries({
    // JPQL refers to entity fields, so renaming a field means editing its query string here as
    // well. No query filters on nombreDeLaFuente or on the linked rows.
    @NamedQuery(name = "IntervencionCientifica.findAll", query = "SELECT i FROM IntervencionCientifica i"),
    @NamedQuery(name = "IntervencionCientifica.findByIdIntervencionCientifica", query = "SELECT i FROM IntervencionCientifica i WHERE i.idIntervencionCientifica = :idIntervencionCientifica"),
    @NamedQuery(name = "IntervencionCientifica.findByResponsable", query = "SELECT i FROM IntervencionCientifica i WHERE i.responsable = :responsable"),
    @NamedQuery(name = "IntervencionCientifica.findByMedioPublicacionEntrega", query = "SELECT i FROM IntervencionCientifica i WHERE i.medioPublicacionEntrega = :medioPublicacionEntrega"),
    @NamedQuery(name = "IntervencionCientifica.findByAnnoFuente", query = "SELECT i FROM IntervencionCientifica i WHERE i.annoFuente = :annoFuente"),
    @NamedQuery(name = "IntervencionCientifica.findByNombreOrganismoMandante", query = "SELECT i FROM IntervencionCientifica i WHERE i.nombreOrganismoMandante = :nombreOrganismoMandante")})
public class IntervencionCientifica implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_INTERVENCION_CIENTIFICA")
    private Integer idIntervencionCientifica;
        // The field name and the column name differ: JPQL must say nombreDeLaFuente, while native
        // SQL must say NOMBRE_FUENTE.
        @Column(name = "NOMBRE_FUENTE")
    private String nombreDeLaFuente;
    @Column(name = "RESPONSABLE")
    private String responsable;
    @Column(name = "MEDIO_PUBLICACION_ENTREGA")
    private String medioPublicacionEntrega;
    // Stored as a plain Integer. Nothing in this class checks its range, so any value, including
    // null, reaches the column.
    @Column(name = "ANNO_FUENTE")
    private Integer annoFuente;
    @Column(name = "NOMBRE_ORGANISMO_MANDANTE")
    private String nombreOrganismoMandante;
    // Owning side: the referenced object's ID_REGISTRO_FUENTES value is written into
    // REGISTRO_FUENTES_ID. With no cascade, the referenced row must already be persisted or
    // managed when this one is flushed. A many-to-one loads eagerly by default.
    @JoinColumn(name = "REGISTRO_FUENTES_ID", referencedColumnName = "ID_REGISTRO_FUENTES")
    @ManyToOne
    private RegistroFuentes registroFuentesId;
    // Same owning pattern for TIPO_INTERVENCION_ID. A null reference leaves the column null, since
    // nullable is not restricted here.
    @JoinColumn(name = "TIPO_INTERVENCION_ID", referencedColumnName = "ID_TIPO_INTERVENCION")
    @ManyToOne
    private TipoIntervencion tipoIntervencionId;
    // Same owning pattern for TIPO_PROYECTO_FINANCIAMIENTO_ID, again without cascade, so a new
    // TipoProyectoFinanciamiento has to be persisted on its own first.
    @JoinColumn(name = "TIPO_PROYECTO_FINANCIAMIENTO_ID", referencedColumnName = "ID_TIPO_PROYECTO_FINANCIAMIENTO")
    @ManyToOne
    private TipoProyectoFinanciamiento tipoProyectoFinanciamientoId;

    public IntervencionCientifica() {
    }

    public IntervencionCientifica(Integer idIntervencionCientifica) {
        this.idIntervencionCientifica = idIntervencionCientifica;
    }

    public Integer getIdIntervencionCientifica() {
        return idIntervencionCientifica;
    }

    public void setIdIntervencionCientifica(Integer idIntervencionCientifica) {
        this.idIntervencionCientifica = idIntervencionCientifica;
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

    public TipoIntervencion getTipoIntervencionId() {
        return tipoIntervencionId;
    }

    public void setTipoIntervencionId(TipoIntervencion tipoIntervencionId) {
        this.tipoIntervencionId = tipoIntervencionId;
    }

    public TipoProyectoFinanciamiento getTipoProyectoFinanciamientoId() {
        return tipoProyectoFinanciamientoId;
    }

    public void setTipoProyectoFinanciamientoId(TipoProyectoFinanciamiento tipoProyectoFinanciamientoId) {
        this.tipoProyectoFinanciamientoId = tipoProyectoFinanciamientoId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Since hash starts at 0, the result equals the id: id 21 yields 21, and an unsaved
        // instance yields 0.
        hash += (idIntervencionCientifica != null ? idIntervencionCientifica.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof IntervencionCientifica)) {
            return false;
        }
        IntervencionCientifica other = (IntervencionCientifica) object;
        // Treats two null ids as equal and any other mismatch as unequal. Id 5 compared with id 5
        // from a separately loaded copy is therefore equal.
        if ((this.idIntervencionCientifica == null && other.idIntervencionCientifica != null) || (this.idIntervencionCientifica != null && !this.idIntervencionCientifica.equals(other.idIntervencionCientifica))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the id, e.g. ...IntervencionCientifica[idIntervencionCientifica=21]. The
        // linked rows are not touched, so printing never triggers their loading.
        return "cl.talvorix.arqueo.peristencia.IntervencionCientifica[idIntervencionCientifica=" + idIntervencionCientifica + "]";
    }

    public String getNombreDeLaFuente() {
        return nombreDeLaFuente;
    }

    public void setNombreDeLaFuente(String nombreDeLaFuente) {
        this.nombreDeLaFuente = nombreDeLaFuente;
    }
    
      /**
     * Método para saber qué entidad se está borrando
     * USAR SÓLO PARA DEPURACIÓN!
     */
    @PreRemove
    public void antesRemover() {
		// The provider calls this before removing the row. The shared counter is printed before
		// being incremented, so consecutive removals across any of these entities print
		// consecutive numbers.
		System.out.println(Arqueo.cuentaDelete++ + "preremove de " +  
				this.getClass());
    }  
    
    @PostLoad
    public void postLoad() {
		// Called after each load or refresh from the database. It only prints and changes no
		// state.
		System.out.println(this.getClass() + " cargado!");
    }
 
}
