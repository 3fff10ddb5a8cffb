/*
 * Maps the TIPO_PROYECTO_FINANCIAMIENTO table to a JPA entity with a database-generated integer
 * key, one text column and the inverse side of the link that IntervencionCientifica owns. The
 * persistence provider builds instances from rows, for example through the three named queries
 * here, and then calls postLoad. Before it deletes an instance it calls antesRemover, which
 * increments the delete counter in Arqueo that every entity in this package shares. Equality and
 * hashing use only the key, so the text column and the collection play no part in comparisons.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_PROYECTO_FINANCIAMIENTO")
@NamedQueries({
    // Each query is found by its name in the persistence unit. The findBy queries need their named
    // parameter bound before they run, and findByTipoProyecto matches the whole text exactly.
    @NamedQuery(name = "TipoProyectoFinanciamiento.findAll", query = "SELECT t FROM TipoProyectoFinanciamiento t"),
    @NamedQuery(name = "TipoProyectoFinanciamiento.findByIdTipoProyectoFinanciamiento", query = "SELECT t FROM TipoProyectoFinanciamiento t WHERE t.idTipoProyectoFinanciamiento = :idTipoProyectoFinanciamiento"),
    @NamedQuery(name = "TipoProyectoFinanciamiento.findByTipoProyecto", query = "SELECT t FROM TipoProyectoFinanciamiento t WHERE t.tipoProyecto = :tipoProyecto")})
public class TipoProyectoFinanciamiento implements Serializable {
    private static final long serialVersionUID = 1L;
    // The identity column gives the key on insert, so a new instance keeps a null id until the
    // provider writes its row.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPO_PROYECTO_FINANCIAMIENTO")
    private Integer idTipoProyectoFinanciamiento;
    @Column(name = "TIPO_PROYECTO")
    private String tipoProyecto;
    // This is the inverse side. The foreign key lives in the tipoProyectoFinanciamientoId field of
    // IntervencionCientifica, so changing only this collection stores no link.
    @OneToMany(mappedBy = "tipoProyectoFinanciamientoId")
    private Collection<IntervencionCientifica> intervencionCientificaCollection;

    public TipoProyectoFinanciamiento() {
    }

    // Builds an instance that holds only the key, for example to refer to an existing row without
    // setting its text.
    public TipoProyectoFinanciamiento(Integer idTipoProyectoFinanciamiento) {
        this.idTipoProyectoFinanciamiento = idTipoProyectoFinanciamiento;
    }

    public Integer getIdTipoProyectoFinanciamiento() {
        return idTipoProyectoFinanciamiento;
    }

    public void setIdTipoProyectoFinanciamiento(Integer idTipoProyectoFinanciamiento) {
        this.idTipoProyectoFinanciamiento = idTipoProyectoFinanciamiento;
    }

    public String getTipoProyecto() {
        return tipoProyecto;
    }

    public void setTipoProyecto(String tipoProyecto) {
        this.tipoProyecto = tipoProyecto;
    }

    public Collection<IntervencionCientifica> getIntervencionCientificaCollection() {
        return intervencionCientificaCollection;
    }

    public void setIntervencionCientificaCollection(Collection<IntervencionCientifica> intervencionCientificaCollection) {
        this.intervencionCientificaCollection = intervencionCientificaCollection;
    }

    @Override
    public int hashCode() {
        // The hash is the key's hash, or 0 when the id is null. Every unsaved instance therefore
        // lands in the same hash bucket, and equal ids give equal hashes, which matches equals.
        int hash = 0;
        hash += (idTipoProyectoFinanciamiento != null ? idTipoProyectoFinanciamiento.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TipoProyectoFinanciamiento)) {
            return false;
        }
        TipoProyectoFinanciamiento other = (TipoProyectoFinanciamiento) object;
        // Returns false when only this id is null, or when this id is set and differs. Two
        // instances that both have null ids fall through to true, so two unsaved objects compare
        // equal.
        if ((this.idTipoProyectoFinanciamiento == null && other.idTipoProyectoFinanciamiento != null) || (this.idTipoProyectoFinanciamiento != null && !this.idTipoProyectoFinanciamiento.equals(other.idTipoProyectoFinanciamiento))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.TipoProyectoFinanciamiento[idTipoProyectoFinanciamiento=" + idTipoProyectoFinanciamiento + "]";
    }

    @PreRemove
    public void antesRemover() {
        // Prints the counter's current value, then adds one. With the counter at 4 the line reads
        // "4preremove de class ..." with no space after the number, and the counter becomes 5.
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + this.getClass());
    }

    @PostLoad
    public void postLoad() {
        // The provider calls this after it fills the instance from a row, so one line is printed
        // for each instance loaded.
        System.out.println(this.getClass() + " cargado!" );
    }
}
