/*
 * Maps each row of POTENCIAL_ESTRATIGRAFICO to an entity holding one text value, plus the
 * Descripcion rows that point back to it through a one-to-many relationship. Named queries find
 * rows by id or by that text. equals and hashCode depend only on the generated key. Callbacks log
 * after a load, and before a removal they log and advance Arqueo.cuentaDelete.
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
@Table(name = "POTENCIAL_ESTRATIGRAFICO")
@NamedQueries({
    @NamedQuery(name = "PotencialEstratigrafico.findAll", query = "SELECT p FROM PotencialEstratigrafico p")
    , @NamedQuery(name = "PotencialEstratigrafico.findByIdPotencialEstratigrafico", query = "SELECT p FROM PotencialEstratigrafico p WHERE p.idPotencialEstratigrafico = :idPotencialEstratigrafico")
    , @NamedQuery(name = "PotencialEstratigrafico.findByPotencial", query = "SELECT p FROM PotencialEstratigrafico p WHERE p.potencial = :potencial")})
public class PotencialEstratigrafico implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key comes from the database on insert and is null on a new instance until then.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_POTENCIAL_ESTRATIGRAFICO")
    private Integer idPotencialEstratigrafico;
    @Column(name = "POTENCIAL")
    private String potencial;
    // This is the inverse side: the foreign key lives in Descripcion's potencialEstratigraficoId
    // field, and JPA writes the link only from there. Adding to this collection alone stores
    // nothing. OneToMany is lazy by default, and the field stays null on a new instance until it
    // is set.
    @OneToMany(mappedBy = "potencialEstratigraficoId")
    private Collection<Descripcion> descripcionCollection;

    public PotencialEstratigrafico() {
    }

    public PotencialEstratigrafico(Integer idPotencialEstratigrafico) {
        this.idPotencialEstratigrafico = idPotencialEstratigrafico;
    }

    public Integer getIdPotencialEstratigrafico() {
        return idPotencialEstratigrafico;
    }

    public void setIdPotencialEstratigrafico(Integer idPotencialEstratigrafico) {
        this.idPotencialEstratigrafico = idPotencialEstratigrafico;
    }

    public String getPotencial() {
        return potencial;
    }

    public void setPotencial(String potencial) {
        this.potencial = potencial;
    }

    public Collection<Descripcion> getDescripcionCollection() {
        return descripcionCollection;
    }

    // Replaces the collection reference only. The back-reference in each Descripcion is left
    // unchanged, and that back-reference is what gets persisted.
    public void setDescripcionCollection(Collection<Descripcion> descripcionCollection) {
        this.descripcionCollection = descripcionCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The result equals the key's Integer hash, so id 3 gives 3; a null key gives 0.
        hash += (idPotencialEstratigrafico != null ? idPotencialEstratigrafico.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof PotencialEstratigrafico)) {
            return false;
        }
        PotencialEstratigrafico other = (PotencialEstratigrafico) object;
        // Unequal when exactly one key is null or when both are set and differ. Two null keys
        // compare equal.
        if ((this.idPotencialEstratigrafico == null && other.idPotencialEstratigrafico != null) || (this.idPotencialEstratigrafico != null && !this.idPotencialEstratigrafico.equals(other.idPotencialEstratigrafico))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.PotencialEstratigrafico[idPotencialEstratigrafico=" + idPotencialEstratigrafico + "]";
    }
    
    // Logs the removal with the counter value from before the post-increment, then moves the
    // counter on by one.
    @PreRemove
    public void antesRemover() {
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
    }
    
    // Called after loading or refreshing, and only logs the class.
    @PostLoad
    public void postLoad() {
        System.out.println(this.getClass() + " cargado!");
    }

    
}
