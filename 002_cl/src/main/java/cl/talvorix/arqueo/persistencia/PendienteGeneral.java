/*
 * Maps each row of PENDIENTE_GENERAL to an entity with a database-generated id and a single text
 * column. Named queries list all rows or match a row by id or by its text. equals and hashCode use
 * the id alone. Lifecycle callbacks log each load, and before each removal they log and advance
 * the shared Arqueo.cuentaDelete counter.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "PENDIENTE_GENERAL")
@NamedQueries({
    @NamedQuery(name = "PendienteGeneral.findAll", query = "SELECT p FROM PendienteGeneral p")
    , @NamedQuery(name = "PendienteGeneral.findByIdPendienteGeneral", query = "SELECT p FROM PendienteGeneral p WHERE p.idPendienteGeneral = :idPendienteGeneral")
    , @NamedQuery(name = "PendienteGeneral.findByPendienteGeneral", query = "SELECT p FROM PendienteGeneral p WHERE p.pendienteGeneral = :pendienteGeneral")})
public class PendienteGeneral implements Serializable {
    private static final long serialVersionUID = 1L;
    // The database fills the key on insert, so it stays null before the flush. As a result,
    // hashCode changes from 0 to the id's hash once the key is assigned.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_PENDIENTE_GENERAL")
    private Integer idPendienteGeneral;
    @Column(name = "PENDIENTE_GENERAL")
    private String pendienteGeneral;

    public PendienteGeneral() {
    }

    // Sets only the key, which is enough for equals to match a stored row with that id.
    public PendienteGeneral(Integer idPendienteGeneral) {
        this.idPendienteGeneral = idPendienteGeneral;
    }

    public Integer getIdPendienteGeneral() {
        return idPendienteGeneral;
    }

    public void setIdPendienteGeneral(Integer idPendienteGeneral) {
        this.idPendienteGeneral = idPendienteGeneral;
    }

    public String getPendienteGeneral() {
        return pendienteGeneral;
    }

    public void setPendienteGeneral(String pendienteGeneral) {
        this.pendienteGeneral = pendienteGeneral;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null id yields 0, and id 12 yields 12.
        hash += (idPendienteGeneral != null ? idPendienteGeneral.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof PendienteGeneral)) {
            return false;
        }
        PendienteGeneral other = (PendienteGeneral) object;
        // For example, ids 3 and 4 give false, 3 and 3 give true, and two null ids also give true,
        // because neither clause fires.
        if ((this.idPendienteGeneral == null && other.idPendienteGeneral != null) || (this.idPendienteGeneral != null && !this.idPendienteGeneral.equals(other.idPendienteGeneral))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.PendienteGeneral[idPendienteGeneral=" + idPendienteGeneral + "]";
    }
    
    // Prints the counter value from before the increment, then advances the counter that this and
    // the other entities share.
    @PreRemove
    public void antesRemover() {
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
    }
    
    // Fires after the entity's state is loaded, and only logs the class.
    @PostLoad
    public void postLoad() {
        System.out.println(this.getClass() + " cargado!");
    }

    
}
