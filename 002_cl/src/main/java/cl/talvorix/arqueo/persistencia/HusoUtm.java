/*
 * Maps rows of the HUSO_UTM table to objects holding a database-generated id and an integer valor,
 * and exposes the inverse side of the link from Representacion rows. Named JPQL queries look rows
 * up by id or by valor. Equality and hashing depend on the id alone. Two lifecycle callbacks print
 * to standard output when an instance is loaded or about to be removed, and the removal one also
 * advances a counter on Arqueo that the other entities share.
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
@Table(name = "HUSO_UTM")
@NamedQueries({
    @NamedQuery(name = "HusoUtm.findAll", query = "SELECT h FROM HusoUtm h"),
    @NamedQuery(name = "HusoUtm.findByIdHusoUtm", query = "SELECT h FROM HusoUtm h WHERE h.idHusoUtm = :idHusoUtm"),
    @NamedQuery(name = "HusoUtm.findByValor", query = "SELECT h FROM HusoUtm h WHERE h.valor = :valor")})
public class HusoUtm implements Serializable {
    private static final long serialVersionUID = 1L;
    // With IDENTITY generation the database fills this in on insert. Before that it stays null
    // unless set through the constructor or setter.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_HUSO_UTM")
    private Integer idHusoUtm;
    @Column(name = "VALOR")
    private Integer valor;
    // Inverse side: the husoUtmId field of Representacion owns the foreign key, so changing only
    // this collection writes nothing. There is no cascade, and a one-to-many loads lazily by
    // default.
    @OneToMany(mappedBy = "husoUtmId")
    private Collection<Representacion> representacionCollection;

    public HusoUtm() {
    }

    public HusoUtm(Integer idHusoUtm) {
        this.idHusoUtm = idHusoUtm;
    }

    public Integer getIdHusoUtm() {
        return idHusoUtm;
    }

    public void setIdHusoUtm(Integer idHusoUtm) {
        this.idHusoUtm = idHusoUtm;
    }

    public Integer getValor() {
        return valor;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }

    public Collection<Representacion> getRepresentacionCollection() {
        return representacionCollection;
    }

    public void setRepresentacionCollection(Collection<Representacion> representacionCollection) {
        this.representacionCollection = representacionCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An Integer hashes to its own value, so id 12 gives 12 and a null id gives 0. The result
        // changes once the database assigns the id.
        hash += (idHusoUtm != null ? idHusoUtm.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof HusoUtm)) {
            return false;
        }
        HusoUtm other = (HusoUtm) object;
        // Two instances with null ids pass both tests and compare equal. Id 3 against id 3 is
        // equal, while id 3 against null or 4 is not.
        if ((this.idHusoUtm == null && other.idHusoUtm != null) || (this.idHusoUtm != null && !this.idHusoUtm.equals(other.idHusoUtm))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.HusoUtm[idHusoUtm=" + idHusoUtm + "]";
    }
    
      /**
     * Método para saber qué entidad se está borrando
     * USAR SÓLO PARA DEPURACIÓN!
     */
    @PreRemove
    public void antesRemover() {
		// The post-increment prints the counter before raising it: a value of 3 prints "3preremove
		// de class ..." and leaves 4 behind.
		System.out.println(Arqueo.cuentaDelete++ + "preremove de " +  
				this.getClass());
    }  
    
    @PostLoad
    public void postLoad() {
		System.out.println(this.getClass() + " cargado!");
    }
    
}
