["https://media.example/cards/red.png","https://media.example/cards/green.png","https://media.example/cards/blue.png","https://media.example/cards/orange.png"]
