/*
 * Declares the single integer statusCode query that providers implement.
 */
package app.status.codes

interface CodeSource {
    fun statusCode(): Int
}
