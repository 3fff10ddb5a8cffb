/*
 * Maps the TIPO_MONUMENTO_HISTORICO table to an entity with a generated integer key, a text value
 * and the inverse side of a one-to-many link to Conservacion. The mapping annotations sit on the
 * fields, so the provider sets state directly and the accessors serve only application code. The
 * hashCode and equals methods use only the key, so their results change once the database assigns
 * it on insert. The callbacks print a line after each load and before each removal, and the
 * removal callback also bumps the counter in Arqueo.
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
@Table(name = "TIPO_MONUMENTO_HISTORICO")
@NamedQueries({
    // The findAll query is the only named query, and its result order is left to the database.
    @NamedQuery(name = "TipoMonumentoHistorico.findAll", query = "SELECT t FROM TipoMonumentoHistorico t")})
public class TipoMonumentoHistorico implements Serializable {

    private static final long serialVersionUID = 1L;
    // With IDENTITY the key stays null on a new instance until the insert runs.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPO_MONUMENTO_HISTORICO")
    private Integer idTipoMonumentoHistorico;
    // The tipoMonumentoHistorico field on Conservacion owns this link, so this collection is
    // read-only as far as the database is concerned.
    @OneToMany(mappedBy = "tipoMonumentoHistorico")
    private Collection<Conservacion> conservacionCollection;
    // The column and the field share the table's name TIPO_MONUMENTO_HISTORICO.
    @Column(name = "TIPO_MONUMENTO_HISTORICO")
    private String tipoMonumentoHistorico;

    /**
     * @return the conservacionCollection
     */
    public Collection<Conservacion> getConservacionCollection() {
        return conservacionCollection;
    }

    /**
     * @param conservacionCollection the conservacionCollection to set
     */
    public void setConservacionCollection(Collection<Conservacion> conservacionCollection) {
        this.conservacionCollection = conservacionCollection;
    }
    
    public Integer getIdTipoMonumentoHistorico() {
        return idTipoMonumentoHistorico;
    }

    public void setIdTipoMonumentoHistorico(Integer idTipoMonumentoHistorico) {
        this.idTipoMonumentoHistorico = idTipoMonumentoHistorico;
    }

    public int hashCode() {
        int hash = 0;
        // Id 9 hashes to 9 and a null id to 0, in step with equals.
        hash += (idTipoMonumentoHistorico != null ? idTipoMonumentoHistorico.hashCode() : 0);
        return hash;
    }

    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TipoMonumentoHistorico)) {
            return false;
        }
        TipoMonumentoHistorico other = (TipoMonumentoHistorico) object;
        // Ids 9 and 9 are equal, and 9 against null is not. Two null ids are equal, because
        // neither condition holds.
        if ((this.idTipoMonumentoHistorico == null && other.idTipoMonumentoHistorico != null) || (this.idTipoMonumentoHistorico != null && !this.idTipoMonumentoHistorico.equals(other.idTipoMonumentoHistorico))) {
            return false;
        }
        return true;
    }

    public String toString() {
        // The label inside the text reads idTipoAlteracion, while the value printed is the
        // idTipoMonumentoHistorico key.
        return "cl.talvorix.arqueo.peristencia.TipoMonumentoHistorico[idTipoAlteracion=" + idTipoMonumentoHistorico + "]";
    }

    /**
     * @return the tipoMonumentoHistorico
     */
    public String getTipoMonumentoHistorico() {
        return tipoMonumentoHistorico;
    }

    /**
     * @param tipoMonumentoHistorico the tipoMonumentoHistorico to set
     */
    public void setTipoMonumentoHistorico(String tipoMonumentoHistorico) {
        this.tipoMonumentoHistorico = tipoMonumentoHistorico;
    }

    @PreRemove
    public void antesRemover() {
        // The counter is printed before it is incremented and is the same static used by the other
        // entity classes.
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(getClass() + " cargado!");
    }    
}
