/*
 * Sealed state: a singleton Loading, or Success with non-null data, each giving a readable string.
 */
package us.zoom.proguard

sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    
    data class Success<out T : Any>(val data: T) : UiState<T>()
    
    override fun toString(): String = when (this) {
        is Loading -> "Loading"
        is Success -> "Success[data=$data]"
    }
}
