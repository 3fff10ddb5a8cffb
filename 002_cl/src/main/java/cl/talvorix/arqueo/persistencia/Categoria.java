/*
 * Maps the CATEGORIA table to an entity whose identity is its database-generated id: equals and
 * hashCode compare only idCategoria, and toString yields the stored name. The records that use a
 * category are reachable from here, but the link itself is kept on the record side.
 */
package cl.talvorix.arqueo.persistencia;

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
import javax.persistence.Table;

/**
 * Site category (archaeological site, isolated find). MantenedorUtil.iniciar counts its rows to
 * tell whether the catalogues have been seeded.
 */
@Entity
@Table(name = "CATEGORIA")
@NamedQueries({
    // Selects only the name column, so getResultList gives Strings rather than Categoria objects,
    // one per row, and counting that list still counts the rows.
    @NamedQuery(name = "Categoria.findAll", query = "SELECT c.categoria FROM Categoria c")})
public class Categoria implements Serializable {

    private static final long serialVersionUID = 1L;
    // With IDENTITY the database assigns this value on insert, so it is null on a new instance
    // until the row is written.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_CATEGORIA")
    private Integer idCategoria;
    @Column(name = "CATEGORIA")
    private String categoria;
    // Inverse side: the key is in EntidadArqueologica.categoriaId.
    @OneToMany(mappedBy = "categoriaId")
    private Collection<EntidadArqueologica> entidadArqueologicaCollection;

    public Categoria() {
    }

    public Integer getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(Integer idCategoria) {
        this.idCategoria = idCategoria;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public Collection<EntidadArqueologica> getEntidadArqueologicaCollection() {
        return entidadArqueologicaCollection;
    }

    // Replacing this collection does not repoint any record; each EntidadArqueologica must have
    // its categoriaId set for the link to be stored.
    public void setEntidadArqueologicaCollection(Collection<EntidadArqueologica> entidadArqueologicaCollection) {
        this.entidadArqueologicaCollection = entidadArqueologicaCollection;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the value itself, so id 4 hashes to 4 and an unsaved instance to 0,
        // which means the hash changes at insert.
        int hash = 0;
        hash += (idCategoria != null ? idCategoria.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Categoria)) {
            return false;
        }
        Categoria other = (Categoria) object;
        // Two instances that both lack an id compare equal, and one with an id never equals one
        // without.
        if ((this.idCategoria == null && other.idCategoria != null) || (this.idCategoria != null && !this.idCategoria.equals(other.idCategoria))) {
            return false;
        }
        return true;
    }

    // Returns the category name, so a Categoria shown without a renderer reads as its name.
    @Override
    public String toString() {
        // Yields null when no name has been set.
        return categoria;
    }
}
