package app.documents.verification

typealias Document = Document2
