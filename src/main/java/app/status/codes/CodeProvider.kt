/*
 * Interface that adds nothing to CodeSource's statusCode contract.
 */
package app.status.codes

interface CodeProvider: CodeSource
